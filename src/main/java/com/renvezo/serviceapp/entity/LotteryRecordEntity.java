package com.renvezo.serviceapp.entity;

/**
 * Part of LotteryEntity; the app reads none of its fields.
 */
public class LotteryRecordEntity {
}
