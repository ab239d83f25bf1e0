/*
 * Single-value event wrapper; the no-arg constructor leaves event null for later assignment.
 */
package com.renvezo.serviceapp.entity.event;

public class CommonEvent<T> {
    public CommonEvent(T even){
        this.event=even;
    }
    public CommonEvent(){}
    public T event;
}
