package com.renvezo.serviceapp.entity;

/**
 * ================================================
 * description：出栏率预警
 * <p>
 * ================================================
 */
public class PigForecastEntity {

}
