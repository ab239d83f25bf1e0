/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /**
     * The chosen index in each list (0 for a level that is not shown) and the submit view.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
