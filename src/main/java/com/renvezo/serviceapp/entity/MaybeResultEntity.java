/*
 * Holds one self-diagnosis result's title, text and score, read through getters; the score is a
 * double, e.g. 0.85.
 */
package com.renvezo.serviceapp.entity;

/**
 * A self-diagnosis result; score is between 0 and 1.
 */
public class MaybeResultEntity {
    private String title;
    private String text;
    private double score;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public double getScore() {
        return score;
    }
}
