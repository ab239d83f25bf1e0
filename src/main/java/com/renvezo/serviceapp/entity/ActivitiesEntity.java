package com.renvezo.serviceapp.entity;

/**
 * Part of HomeEntity; the app reads none of its fields.
 */
public class ActivitiesEntity {
}
