package com.renvezo.serviceapp.entity;

/**
 * What HttpApi.disinfectorList returns; the app reads none of its fields.
 */
public class DisInfectorListEntity {
}
