package com.renvezo.serviceapp.entity;

/**
 * A batch in the batch management list.
 */
public class PigBatch223 {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
