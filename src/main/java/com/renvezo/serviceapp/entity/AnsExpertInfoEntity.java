/*
 * Holds one expert's avatar, name, title, advantage and experience as strings, read through
 * getters only; nothing in the class checks or changes the values.
 */
package com.renvezo.serviceapp.entity;

/**
 * An expert that can be booked.
 */
public class AnsExpertInfoEntity {
    private String avatar;
    private String name;
    private String title;
    private String advantage;
    private String experience;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getAdvantage() {
        return advantage;
    }

    public String getExperience() {
        return experience;
    }
}
