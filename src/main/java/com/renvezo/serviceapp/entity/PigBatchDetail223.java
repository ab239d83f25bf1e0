package com.renvezo.serviceapp.entity;

/**
 * What Farm223Api.batchDetail returns; the app reads none of its fields.
 */
public class PigBatchDetail223 {
}
