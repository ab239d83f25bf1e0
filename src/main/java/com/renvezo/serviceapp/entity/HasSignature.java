package com.renvezo.serviceapp.entity;

/**
 * What Farm223Api.hasSignature returns; the app reads none of its fields.
 */
public class HasSignature {
}
