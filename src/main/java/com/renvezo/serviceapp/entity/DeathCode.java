/*
 * Both code and deathId are strings, so the id is held as text, not as a number.
 */
package com.renvezo.serviceapp.entity;

/**
 * 死亡编号
 */
public class DeathCode {

    public String code;
    public String deathId;


}
