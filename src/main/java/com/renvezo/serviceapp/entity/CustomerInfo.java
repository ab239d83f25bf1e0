/*
 * id, tag and currentNum are ints that default to 0; the remaining fields are strings.
 */
package com.renvezo.serviceapp.entity;

public class CustomerInfo {

    public int id;
    public int tag;
    public String farmName;
    public String nickname;
    public String address;
    public int currentNum;
    public String companyType;



}
