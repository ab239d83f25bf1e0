/*
 * Stand-in for JEPLite's DoubleStack (org.cheffo.jeplite.util): the operand stack JEP evaluates on.
 */
package org.cheffo.jeplite.util;

import java.util.Arrays;

public class DoubleStack {
    private double[] mValues = new double[16];
    private int mSize;

    public void push(double value) {
        if (mSize == mValues.length) mValues = Arrays.copyOf(mValues, mSize * 2);
        mValues[mSize++] = value;
    }

    public double pop() {
        if (mSize == 0) throw new IllegalStateException("stack is empty");
        return mValues[--mSize];
    }

    public void clear() {
        mSize = 0;
    }
}
