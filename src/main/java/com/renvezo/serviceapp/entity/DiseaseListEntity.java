package com.renvezo.serviceapp.entity;

/**
 * What HttpApi.diseaseList returns; the app reads none of its fields.
 */
public class DiseaseListEntity {
}
