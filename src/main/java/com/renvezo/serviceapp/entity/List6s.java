/*
 * Public-field row of id, nickname, avatar, company, tag, two sort-letter strings and a select
 * flag.
 */
package com.renvezo.serviceapp.entity;

public class List6s {

    public int    id;
    public String nickname;
    public String avatar;
    public String company;
    public int    tag;
    public String sortLetters;//显示数据拼音的首字母
    public String companysortLetters;//显示数据拼音的首字母
    public boolean select;
}
