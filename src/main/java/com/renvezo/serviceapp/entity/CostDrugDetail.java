package com.renvezo.serviceapp.entity;

/**
 * What Farm223Api.costDrugDetail, Farm223Api.costDrugRecordByCharger return; the app reads none of its fields.
 */
public class CostDrugDetail {
}
