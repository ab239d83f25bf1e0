package com.renvezo.serviceapp.entity;

/**
 * What FarmApi.materialFeedFeedList returns; the app reads none of its fields.
 */
public class MaterialFeed {
}
