/*
 * Groups one CostFeedEntity with lists of FeedsEntity and HouseEntity.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class CostFeed {

    public CostFeedEntity costFeed;
    public List<FeedsEntity> feeds;
    public List<HouseEntity> house;

}
