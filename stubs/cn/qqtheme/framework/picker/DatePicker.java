/*
 * Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework.picker), written from the app's
 * calls: a bottom dialog with cancel/submit and year, month and day wheels kept within the given
 * range (months 1-12). Submit hands year, month and day as plain numbers ("2020", "3", "5") to
 * the listener.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePicker {
    private final Activity mActivity;
    private final int[] mStart = {1970, 1, 1};
    private final int[] mEnd = {2050, 12, 31};
    private final int[] mSelected;
    private OnDatePickListener mListener;
    private NumberPicker mYear;
    private NumberPicker mMonth;
    private NumberPicker mDay;

    public DatePicker(Activity activity) {
        mActivity = activity;
        Calendar today = Calendar.getInstance();
        mSelected = new int[]{today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
    }

    public void setRangeStart(int year, int month, int day) {
        set(mStart, year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        set(mEnd, year, month, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        set(mSelected, year, month, day);
    }

    private static void set(int[] date, int year, int month, int day) {
        date[0] = year;
        date[1] = month;
        date[2] = day;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        mListener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(mActivity);
        TextView cancel = button("取消");
        TextView submit = button("确定");
        bar.addView(cancel);
        bar.addView(new View(mActivity), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(mActivity);
        mYear = wheel(wheels);
        mMonth = wheel(wheels);
        mDay = wheel(wheels);
        mYear.setMinValue(mStart[0]);
        mYear.setMaxValue(Math.max(mStart[0], mEnd[0]));
        mYear.setValue(mSelected[0]);
        mMonth.setMinValue(1);
        mMonth.setMaxValue(12);
        mMonth.setValue(mSelected[1]);
        mDay.setMinValue(1);
        mDay.setMaxValue(31);
        mDay.setValue(mSelected[2]);
        limit();
        NumberPicker.OnValueChangeListener relimit = (p, oldVal, newVal) -> limit();
        mYear.setOnValueChangedListener(relimit);
        mMonth.setOnValueChangedListener(relimit);
        root.addView(wheels);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            limit();
            dialog.dismiss();
            // Month and day go out unpadded here, as "3" and "5"; AndroidPicker's own DatePicker
            // pads them to two digits, as "03" and "05".
            if (mListener instanceof OnYearMonthDayPickListener) {
                ((OnYearMonthDayPickListener) mListener).onDatePicked(String.valueOf(mYear.getValue()),
                        String.valueOf(mMonth.getValue()), String.valueOf(mDay.getValue()));
            }
        });
        dialog.show();
    }

    /**
     * Keeps the month and day wheels inside the range and the chosen month's length.
     */
    private void limit() {
        int y = mYear.getValue();
        mMonth.setMinValue(y == mStart[0] ? mStart[1] : 1);
        mMonth.setMaxValue(y == mEnd[0] ? mEnd[1] : 12);
        int m = mMonth.getValue();
        int days = new GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        mDay.setMinValue(y == mStart[0] && m == mStart[1] ? mStart[2] : 1);
        mDay.setMaxValue(y == mEnd[0] && m == mEnd[1] ? Math.min(mEnd[2], days) : days);
    }

    private TextView button(String text) {
        TextView tv = new TextView(mActivity);
        tv.setText(text);
        tv.setTextColor(0xFF057DFF);
        tv.setTextSize(16);
        tv.setPadding(40, 24, 40, 24);
        return tv;
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(mActivity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }
}
