/*
 * Describes one time slot as an int type, a name and an availability flag. It can be built empty
 * or with all three values at once.
 */
package com.renvezo.serviceapp.entity;

public class BookAnsExpertTimeEntity {

    private int timeType;
    private String timeName;
    private boolean isAvailable;

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public String getTimeName() {
        return timeName;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    /**
     * The accessors drop the "is" prefix from the field name: the flag is read through
     * isAvailable() and written through setAvailable().
     */
    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    /**
     * The empty constructor leaves timeType at 0, timeName null and isAvailable false.
     */
    public BookAnsExpertTimeEntity() {
    }

    public BookAnsExpertTimeEntity(int timeType, String timeName, boolean isAvailable) {
        this.timeType = timeType;
        this.timeName = timeName;
        this.isAvailable = isAvailable;
    }


}
