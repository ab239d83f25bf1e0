package com.renvezo.serviceapp.entity;

/**
 * What FarmApi.farmIdealModel returns; the app reads none of its fields.
 */
public class FarmIdealModel {
}
