/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview): a bottom dialog
 * with cancel/submit and one to three linked wheels (NumberPickers); the second list shown depends
 * on the first choice, the third on the first two. Submit hands the chosen indexes to the
 * listener. An item shows its getPickerViewText() if it has one (the pickers' item text), else
 * its toString().
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog mDialog;
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String submitText,
                             int submitColor, String cancelText, int cancelColor) {
        // The picker always sits in a Dialog in this stub, whereas Android-PickerView by default
        // adds its view to the activity's decor view and uses a Dialog only in its dialog mode.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, cancelText, cancelColor);
        TextView submit = button(context, submitText, submitColor);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int next = i + 1;
            // a wheel set from code relinks the ones below it, as one turned by hand does
            mWheels[i] = new NumberPicker(context) {
                @Override
                public void setValue(int value) {
                    super.setValue(value);
                    if (next < 3 && mWheels[next] != null) linkFrom(next);
                }
            };
            mWheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mWheels[i].setWrapSelectorWheel(false);
            wheels.addView(mWheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        mWheels[0].setOnValueChangedListener((p, oldVal, newVal) -> linkFrom(1));
        mWheels[1].setOnValueChangedListener((p, oldVal, newVal) -> linkFrom(2));
        root.addView(wheels);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> mDialog.dismiss());
        submit.setOnClickListener(v -> {
            linkFrom(1);
            mDialog.dismiss();
            if (listener != null) listener.onOptionsSelect(index(0), index(1), index(2), v);
        });
    }

    private static TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setPadding(40, 24, 40, 24);
        return tv;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        fill(mWheels[0], options1);
        linkFrom(1);
    }

    /**
     * Refills the wheels from the given level on, to match the choices above them.
     */
    private void linkFrom(int level) {
        if (level <= 1) {
            fill(mWheels[1], mOptions2 != null && index(0) < mOptions2.size() ? mOptions2.get(index(0)) : null);
        }
        List<List<T>> third = mOptions3 != null && index(0) < mOptions3.size() ? mOptions3.get(index(0)) : null;
        fill(mWheels[2], third != null && index(1) < third.size() ? third.get(index(1)) : null);
    }

    private int index(int level) {
        NumberPicker wheel = mWheels[level];
        return wheel.getVisibility() == View.VISIBLE ? wheel.getValue() : 0;
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = text(items.get(i));
        int value = wheel.getValue();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(value, texts.length - 1));
        wheel.setVisibility(View.VISIBLE);
    }

    private static String text(Object item) {
        if (item == null) return "";
        try {
            // Any item with a public getPickerViewText method is read by reflection here, while
            // the library reads that text only from items implementing its IPickerViewData
            // interface.
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }

    public void show() {
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
