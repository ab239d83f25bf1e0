/*
 * Holds a boolean type and a key/value string pair; toString prints key and value but leaves out
 * type.
 */
package com.renvezo.serviceapp.entity;

public class InfoEvent {

    public boolean type;

    public String key;

    public String value;

    @Override
    public String toString() {
        return "InfoEvent{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
