/*
 * Pairs an int id with a name string.
 */
package com.renvezo.serviceapp.entity;

public class CompanyEntity {

    public int id;
    public String name;

}
