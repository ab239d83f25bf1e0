package com.renvezo.serviceapp.entity;

/**
 * What HttpApi.getTopicList returns; the app reads none of its fields.
 */
public class TopicInfoEntity {
}
