package com.renvezo.serviceapp.entity;

/**
 * Part of MyPigCoinEntity; the app reads none of its fields.
 */
public class PrizesEntity {
}
