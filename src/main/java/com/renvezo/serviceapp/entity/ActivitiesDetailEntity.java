/*
 * Holds one activity record together with its list of prizes through plain getters and setters.
 * The list is stored and returned as the same reference, with no copying or null checks.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class ActivitiesDetailEntity {

    private ActivitiesInfoEntity activity;
    private List<ActivitiesPrizeEntity> prizes;

    public ActivitiesInfoEntity getActivity() {
        return activity;
    }

    public void setActivity(ActivitiesInfoEntity activity) {
        this.activity = activity;
    }

    public List<ActivitiesPrizeEntity> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<ActivitiesPrizeEntity> prizes) {
        this.prizes = prizes;
    }
}
