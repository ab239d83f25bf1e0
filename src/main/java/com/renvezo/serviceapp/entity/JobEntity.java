package com.renvezo.serviceapp.entity;

/**
 * What HttpApi.getJobList returns; the app reads none of its fields.
 */
public class JobEntity {
}
