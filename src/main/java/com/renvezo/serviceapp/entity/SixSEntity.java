/*
 * Read-only profile of one person: avatar, nickname and company strings, plus integer counts of
 * work years, answers and praises.
 */
package com.renvezo.serviceapp.entity;

/**
 * A 6S person.
 */
public class SixSEntity {
    private String avatar;
    private String nickname;
    private String company;
    private int workYear;
    private int answerNum;
    private int praiseNum;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCompany() {
        return company;
    }

    public int getWorkYear() {
        return workYear;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }
}
