package com.renvezo.serviceapp.entity;

/**
 * What Farm223Api.getContacterAndCharger returns; the app reads none of its fields.
 */
public class ContacterAndCharger {
}
