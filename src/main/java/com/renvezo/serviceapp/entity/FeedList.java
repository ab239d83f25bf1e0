package com.renvezo.serviceapp.entity;

/**
 * Plain id and name pair for a feed choice.
 */
public class FeedList {

    public int id;
    public String name;
}
