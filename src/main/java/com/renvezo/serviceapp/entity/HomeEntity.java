/*
 * Groups the home screen data into four lists (sign entries, current activities, old activities
 * and prices), each set and returned as the same list reference with no copying.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class HomeEntity {
    private List<SignEntity> sign;
    /**
     * Current and old activities share one element type, so only which list an item sits in tells
     * them apart.
     */
    private List<ActivitiesEntity> currentActivities;
    private List<ActivitiesEntity> oldActivities;
    private List<HomePriceEntity> price;

    /**
     * Returns the stored reference, so changes made through it show up in this object.
     */
    public List<ActivitiesEntity> getCurrentActivities() {
        return currentActivities;
    }

    public void setCurrentActivities(List<ActivitiesEntity> currentActivities) {
        this.currentActivities = currentActivities;
    }

    public List<ActivitiesEntity> getOldActivities() {
        return oldActivities;
    }

    public void setOldActivities(List<ActivitiesEntity> oldActivities) {
        this.oldActivities = oldActivities;
    }

    /**
     * May return null if setSign was never called.
     */
    public List<SignEntity> getSign() {
        return sign;
    }

    public void setSign(List<SignEntity> sign) {
        this.sign = sign;
    }

    public List<HomePriceEntity> getPrice() {
        return price;
    }

    public void setPrice(List<HomePriceEntity> price) {
        this.price = price;
    }
}
