package com.renvezo.serviceapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.renvezo.serviceapp.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar chart drawn directly on a Canvas that can be dragged horizontally when its bars are wider
 * than the view. setVuales supplies the bars and the scale maximum. onMeasure fixes mWidth and
 * mHeight, and onSizeChanged uses them to build two rectangles: mRect stays at the view bounds,
 * while mLineRect moves with each drag. onDraw places every bar relative to mLineRect.left, so
 * onTouchEvent can scroll the chart by shifting mLineRect and invalidating.
 */
public class PIGDeaView extends View {
    public PIGDeaView(Context context) {
        super(context);
        init(null);
    }

    public PIGDeaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PIGDeaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PIGDeaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Sizes are in dp and are converted with dp2px. A wrap_content dimension (AT_MOST) uses these
     * defaults; EXACTLY and UNSPECIFIED use the spec size as given.
     */
    private static final int DEFAULT_HEIGHT = 200;//默认的高度，当布局中没有固定大小且没有MATCH_PARENT时使用
    private static final int DEFAULT_WIDTH = 400;
    private int mWidth;
    private int mHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.AT_MOST) {
            mWidth = dp2px(getContext(), DEFAULT_WIDTH);
        } else {
            mWidth = widthSize;
        }

        if (heightMode == MeasureSpec.AT_MOST) {
            mHeight = dp2px(getContext(), DEFAULT_HEIGHT);
        } else {
            mHeight = heightSize;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    private void init(AttributeSet attrs) {
        // The paint is always created. Without attrs the five colour fields keep their int default
        // of 0, which is fully transparent.
        sPaint = new Paint();
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PIGDeaView);
        Color1 = typedArray.getColor(0, Color.BLACK);
        Color2 = typedArray.getColor(1, Color.CYAN);
        Color3 = typedArray.getColor(2, Color.DKGRAY);
        Color4 = typedArray.getColor(3, Color.LTGRAY);
        Color5 = typedArray.getColor(4, Color.BLUE);
        typedArray.recycle();
    }

    /**
     * Converts dp to pixels with the display density, e.g. 400dp at density 2.0 gives 800px.
     */
    private int dp2px(Context context, int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Horizontal spacing between bar centres; bar i is centred at mLineRect.left +
     * minuteSize*(i+1).
     */
    int minuteSize = 100;

    /**
     * Margin reserved below the baseline for labels and above the tallest bar; xUN is half the bar
     * width.
     */
    float mHean = 100;
    float xUN = 15;

    RectF mRect;
    RectF mLineRect;
    int Color1;
    int Color2;
    int Color3;
    int Color4;
    int Color5;
    float dis;
    float startX;
    float fontTotalHeight;
    float xfontTotalHeight;
    float titleSize = 20;
    int line = 20;
    Paint sPaint;

    int max;
    private boolean isVuales;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both rectangles start equal to the measured size. mRect is the fixed bound that drags
        // are tested against.
        mLineRect = new RectF();
        mLineRect.set(0, 0, mWidth, mHeight);
        mRect = new RectF();
        mRect.set(mLineRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        sPaint.setAntiAlias(true);
        // The baseline sits mHean above the bottom, and a bar of value max rises a further mHeight
        // - 2*mHean. With mHeight=600, num=30 and max=60, yAxis0=500, yAxis=400 and the bar top is
        // 500 - 200 = 300.
        float yAxis = mHeight - 2 * mHean;
        float yAxis0 = mHeight - mHean;
        sPaint.setColor(Color2);
        sPaint.setTextSize(titleSize * 3);
        // This local startX is separate from the field of the same name used for drag tracking.
        int startX = (int) (mLineRect.left + minuteSize - 30);
        int stopX = (int) (mLineRect.right + startX);
        int stopY = (int) yAxis0;
        canvas.drawLine(startX, stopY, stopX, stopY, sPaint);
        canvas.drawLine(startX, stopY, startX, 0, sPaint);
        for (int i = 0; i < vuales.size(); i++) {
            Vuale value = vuales.get(i);
            float left = mLineRect.left + (minuteSize * i + minuteSize);
            float right = left;
            float avis = 0;
            // A zero value draws a flat bar on the baseline.
            if (value.num == 0) {
                avis = mHeight - mHean;
            } else {
                avis = (yAxis0) - (float) (value.num) / max * (yAxis);
            }
            sPaint.setColor(Color1);
            sPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(left - xUN, avis, right + xUN, yAxis0, sPaint);
            sPaint.setTextSize(titleSize);
            Paint.FontMetrics text1 = sPaint.getFontMetrics();
            fontTotalHeight = text1.bottom - text1.top;
            String num = "" + value.num;
            // The value text is centred on the bar and placed half a font height above its top;
            // the type label goes below the baseline.
            canvas.drawText(num, left - sPaint.measureText(num) / 2, avis - (fontTotalHeight / 2), sPaint);
            sPaint.setColor(Color2);
            Paint.FontMetrics xtext1 = sPaint.getFontMetrics();
            xfontTotalHeight = xtext1.bottom - xtext1.top;

            String type = value.type;
            if (type == null) {
                type = "";
            }
            canvas.drawText(type, left - sPaint.measureText(type) / 2, (yAxis0 + ((fontTotalHeight / 2) + (line))), sPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The returned true keeps this view receiving the move events that follow a down.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move applies only the change since the previous event, because startX is
                // reset to the current x every time.
                float offsetX = event.getX() - startX;
                dis = offsetX;
                startX = event.getX();
                int size = vuales.size();
                // A drag is dropped if the first bar slot would move right of the view's left
                // edge, or if the end of the bars (size*minuteSize) would fall short of the right
                // edge. When all the bars fit within the width, no drag is applied at all.
                if (mLineRect.left + offsetX > mRect.left) {
                    Logger.e("Ｌ＝" + mLineRect.left + offsetX);
                    Logger.e("Ｌ1＝" + (mRect.left));
                } else if ((mLineRect.left + (size * minuteSize) + offsetX) < mRect.right) {
                    Logger.e("R＝" + mLineRect.right + offsetX);
                    Logger.e("R1＝" + (mRect.right));
                } else {
                    mLineRect.set(mLineRect.left + offsetX, mLineRect.top, mLineRect.right + offsetX, mLineRect.bottom);
                    invalidate();
                }
                break;
        }
        return true;
    }

    private List<Vuale> vuales = new ArrayList<>();

    /**
     * One bar: num is its height against max, and type is the label drawn under it, with null
     * drawn as empty.
     */
    public static class Vuale {
        public int num;
        public String type;
    }

    public void setVuales(List<Vuale> vuales, int max) {
        // Null or empty input is ignored and the previous bars stay shown. Otherwise the list
        // reference is kept as given, not copied.
        if (vuales == null || vuales.size() <= 0) {
            return;
        }

        this.vuales = vuales;
        this.max = max;
        isVuales = true;
        invalidate();
    }
}
