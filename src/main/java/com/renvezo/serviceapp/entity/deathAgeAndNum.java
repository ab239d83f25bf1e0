package com.renvezo.serviceapp.entity;

/**
 * What FarmApi.deathAgeAndNum returns; the app reads none of its fields.
 */
public class deathAgeAndNum {
}
