package com.renvezo.serviceapp.entity;

/**
 * What FarmApi.recordList returns; the app reads none of its fields.
 */
public class RecordList {
}
