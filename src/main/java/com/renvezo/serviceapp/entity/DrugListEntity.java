package com.renvezo.serviceapp.entity;

/**
 * What HttpApi.drugList returns; the app reads none of its fields.
 */
public class DrugListEntity {
}
