package com.renvezo.serviceapp.entity;

/**
 * What HttpApi.lucky returns; the app reads none of its fields.
 */
public class LotteryPrizesEntity {
}
