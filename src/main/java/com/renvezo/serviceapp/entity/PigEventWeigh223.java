package com.renvezo.serviceapp.entity;

/**
 * What FarmApi.pigEventWeigh223 returns; the app reads none of its fields.
 */
public class PigEventWeigh223 {
}
