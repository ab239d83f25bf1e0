/*
 * Holds one immutable divider's color and pixel thickness. The nested builder lets callers set
 * only what they need, and any value left unset stays 0.
 */
package com.renvezo.serviceapp.view;

/**
 * Color and thickness (px) of one list divider line, made with Divider.Builder.
 */
public class Divider {

    private final int mColor;
    private final int mSize;

    private Divider(int color, int size) {
        mColor = color;
        mSize = size;
    }

    public int getColor() {
        return mColor;
    }

    public int getSize() {
        return mSize;
    }

    public static class Builder {
        private int mColor;
        private int mSize;

        public Builder color(int color) {
            mColor = color;
            return this;
        }

        public Builder size(int size) {
            mSize = size;
            return this;
        }

        /**
         * Copies the builder's current values, so later builder calls do not change a Divider that
         * is already built.
         */
        public Divider build() {
            return new Divider(mColor, mSize);
        }
    }
}
