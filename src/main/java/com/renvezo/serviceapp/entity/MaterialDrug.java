package com.renvezo.serviceapp.entity;

/**
 * What FarmApi.materialDrugDrugList returns; the app reads none of its fields.
 */
public class MaterialDrug {
}
