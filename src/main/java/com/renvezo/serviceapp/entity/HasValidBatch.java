package com.renvezo.serviceapp.entity;

/**
 * What Farm223Api.hasValidBatch returns; the app reads none of its fields.
 */
public class HasValidBatch {
}
