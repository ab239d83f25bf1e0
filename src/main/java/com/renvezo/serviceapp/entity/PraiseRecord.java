/*
 * One praise entry: who gave it (avatar path, nickname, farm name) and when, as a date-time
 * string.
 */
package com.renvezo.serviceapp.entity;

public class PraiseRecord {


    /**
     * id : 2
     * createDate : 2019-04-12 12:02:56
     * avatar : /upload/headimg/2019/04/1555041765723.jpg
     * nickname :
     * farmName :
     */

    public int id;
    public String createDate;
    public String avatar;
    public String nickname;
    public String farmName;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes; a null field prints as 'null' between them.
        return "PraiseRecord{" +
                "id=" + id +
                ", createDate='" + createDate + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", farmName='" + farmName + '\'' +
                '}';
    }
}
