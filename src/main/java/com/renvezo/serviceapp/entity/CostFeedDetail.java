package com.renvezo.serviceapp.entity;

/**
 * What Farm223Api.costFeedDetail, Farm223Api.costFeedRecordByCharger, Farm223Api.costFeedRecordByStorehouse return; the app reads none of its fields.
 */
public class CostFeedDetail {
}
