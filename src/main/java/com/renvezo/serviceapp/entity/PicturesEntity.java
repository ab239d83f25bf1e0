/*
 * Holds a picture id and key; the id is an Integer, so it may be null.
 */
package com.renvezo.serviceapp.entity;

public class PicturesEntity {
    /**
     * id : 2
     * picKey : f506839b687zabk1493435530248
     */

    public Integer id;
    public String picKey;
}
