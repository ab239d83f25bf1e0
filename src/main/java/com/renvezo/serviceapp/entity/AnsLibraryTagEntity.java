package com.renvezo.serviceapp.entity;

/**
 * A tag of a library article.
 */
public class AnsLibraryTagEntity {
    private String name;

    public String getName() {
        return name;
    }
}
