/*
 * Maps a touch's y to a letter by splitting the height into LETTERS.length equal cells, the same
 * split onDraw uses to place and highlight each letter. mChoose is the shared state:
 * dispatchTouchEvent sets it and asks for a redraw, and onDraw colours that cell. An up or cancel
 * resets it to -1, clears the tint and hides the dialog.
 */
package com.renvezo.serviceapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A vertical A–Z (then #) index. Touching or sliding over it picks the letter under the finger:
 * the letters share the height equally, the letter is reported once each time it changes and is
 * shown in the dialog TextView until the finger lifts.
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener mListener;
    private TextView mTextDialog;
    /**
     * Index of the touched letter, -1 while nothing is touched.
     */
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With 27 letters and a 540px-tall view, each cell is 20px.
        float cellHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            mPaint.setFakeBoldText(i == mChoose);
            // Centres each letter vertically in its cell. Ascent is negative, so subtracting half
            // of ascent plus descent moves the baseline down by about half the glyph height.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cellHeight * i + cellHeight / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Overriding dispatchTouchEvent without calling super consumes every touch here, so
        // onTouchEvent and any OnTouchListener on this view never run.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            setBackgroundColor(Color.TRANSPARENT);
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        // Any down or move tints the background while the finger is on the bar.
        setBackgroundColor(0x22000000);
        // E.g. y 250 on a 540px view gives 250 / 540 * 27 = 12.5, truncated to 12, which is "M".
        // An index outside 0..26, from a finger dragged well above or below the bar, fails the
        // range check and changes nothing.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Reporting only on change means sliding within one cell fires the listener once.
        if (index != mChoose && index >= 0 && index < LETTERS.length) {
            mChoose = index;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[index]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
