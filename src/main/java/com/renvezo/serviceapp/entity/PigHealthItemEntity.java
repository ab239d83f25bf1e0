package com.renvezo.serviceapp.entity;

/**
 * What HttpApi.getPigHealthItemList returns; the app reads none of its fields.
 */
public class PigHealthItemEntity {
}
