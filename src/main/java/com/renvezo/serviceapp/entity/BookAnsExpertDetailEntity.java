/*
 * Holds a phone string, an int appointmentCoins count and a list of RangeDateEntity, reached
 * through plain getters and setters.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class BookAnsExpertDetailEntity {

    private String phone;
    private int appointmentCoins;
    private List<RangeDateEntity> rangeDate;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getAppointmentCoins() {
        return appointmentCoins;
    }

    public void setAppointmentCoins(int appointmentCoins) {
        this.appointmentCoins = appointmentCoins;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object. The result is null until setRangeDate is called.
     */
    public List<RangeDateEntity> getRangeDate() {
        return rangeDate;
    }

    public void setRangeDate(List<RangeDateEntity> rangeDate) {
        this.rangeDate = rangeDate;
    }
}
