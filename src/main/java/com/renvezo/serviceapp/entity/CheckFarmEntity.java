package com.renvezo.serviceapp.entity;

/**
 * A farm in the check lists; rate is its star score.
 */
public class CheckFarmEntity {
    private String name;
    private double rate;

    public String getName() {
        return name;
    }

    public double getRate() {
        return rate;
    }
}
