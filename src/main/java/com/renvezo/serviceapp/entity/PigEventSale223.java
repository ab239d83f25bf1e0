package com.renvezo.serviceapp.entity;

/**
 * What Farm223Api.pigEventSale returns; the app reads none of its fields.
 */
public class PigEventSale223 {
}
