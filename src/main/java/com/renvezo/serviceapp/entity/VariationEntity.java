package com.renvezo.serviceapp.entity;

/**
 * Part of DiseaseDetailEntity; the app reads none of its fields.
 */
public class VariationEntity {
}
