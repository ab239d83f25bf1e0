/*
 * Event payload holding a position and two values of type T; constructors leave omitted fields at
 * their defaults.
 */
package com.renvezo.serviceapp.entity.event;

public class Common3Event<T> {
    public int position;
    public T event;
    public T type;

    public Common3Event(int position, T even, T type) {
        this.position = position;
        this.event = even;
        this.type = type;
    }

    public Common3Event() {
    }

    public Common3Event(int position) {
        this.position = position;
    }
}
