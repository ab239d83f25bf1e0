/*
 * Event payload pairing a position with one value of type T; omitted fields keep their defaults, 0
 * or null.
 */
package com.renvezo.serviceapp.entity.event;

public class CommonItemEvent<T> {
    public int position;
    public T event;

    public CommonItemEvent(int position, T even) {
        this.position = position;
        this.event = even;
    }

    public CommonItemEvent() {
    }

    public CommonItemEvent(int position) {
        this.position = position;
    }
}
