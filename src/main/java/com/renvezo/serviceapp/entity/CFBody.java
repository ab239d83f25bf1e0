/*
 * Wraps a single costFeed string, which stays null until assigned.
 */
package com.renvezo.serviceapp.entity;

public class CFBody {

    public String costFeed;

}
