/*
 * Pairs a coin balance with a list of PrizesEntity items. The getter returns the held list itself,
 * and the fields stay 0 and null until set.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class MyPigCoinEntity {

    /**
     * coins : 500
     * prizes : [{"id":3,"goodName":"","coins":500,"info":"","photo":null},{"id":3,"goodName":"","coins":1000,"info":"","photo":null}]
     */

    private int coins;
    private List<PrizesEntity> prizes;

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public List<PrizesEntity> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<PrizesEntity> prizes) {
        this.prizes = prizes;
    }
}
