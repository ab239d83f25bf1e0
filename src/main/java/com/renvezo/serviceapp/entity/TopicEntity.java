package com.renvezo.serviceapp.entity;

/**
 * What HttpApi.searchTopicList returns; the app reads none of its fields.
 */
public class TopicEntity {
}
