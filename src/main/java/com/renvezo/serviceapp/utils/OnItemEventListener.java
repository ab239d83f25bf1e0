/*
 * Reports an item event or a delete event with Img and the item.
 */
package com.renvezo.serviceapp.utils;

public interface OnItemEventListener<T> {
    void onItemEvent(int Img, T t);

    void onItemDeleteEvent(int Img, T t);
}
