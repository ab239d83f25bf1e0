package com.renvezo.serviceapp.entity;

/**
 * What HttpApi.getMyPrizeList returns; the app reads none of its fields.
 */
public class MyPrizeEntity {
}
