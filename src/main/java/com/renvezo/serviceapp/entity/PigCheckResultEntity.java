package com.renvezo.serviceapp.entity;

/**
 * What HttpApi.commitPigCheck returns; the app reads none of its fields.
 */
public class PigCheckResultEntity {
}
