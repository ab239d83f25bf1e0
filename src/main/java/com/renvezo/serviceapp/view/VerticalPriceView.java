/*
 * Draws a horizontally scrollable dot chart. A coloured square and the y title sit above the plot,
 * and an x axis carries one tick and label per VerticalPriceEntity, spaced minuteSize px apart. At
 * each tick a dot is drawn for every value in the entry's y array, raised by its size relative to
 * max. onMeasure fixes mRect, the visible plot area, and resets mLineRect, the shifted copy all
 * drawing is placed from; onTouchEvent slides mLineRect sideways by each drag step within limits.
 * Styled attributes and setters supply colours and sizes, and each setter invalidates so the next
 * draw uses them.
 */
package com.renvezo.serviceapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.utils.AppUtils;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VerticalPriceView extends View
{
    /**
     * 选取画笔坐标
     */
    RectF           mRect;
    /**
     * 显示刻度范围
     */
    RectF           mLineRect;
    /**
     * 所需高度
     */
    int             heightNeeded   = 700;
    /**
     * 所需高度模式
     */
    int             heightMode;
    /**
     * Y轴标题
     */
    String          yTitle         = "y";
    /**
     * Drawn right-aligned near the far end of the x axis.
     */
    String          xTitle         = "x";
    /**
     * 标题文字大小
     */
    int             textTitleSize;
    /**
     * Text size of the per-tick x labels.
     */
    int             xTextSize;
    /**
     * 标题画笔颜色
     */
    int             textTitleColor;
    /**
     * 画笔颜色
     */
    int             lineColor;
    /**
     * 点的颜色
     */
    int             linePointColor;
    /**
     * 线条的颜色
     */
    int             linesScaleColor;
    /**
     * x轴文字颜色
     */
    int             linesValueColor;
    /**
     * x轴数据
     */
    List<VerticalPriceEntity>   priceList      = new ArrayList<>();
    /**
     * 最大值
     */
    double          max            = 1;
    /**
     * 最小值
     */
    double          min            = 1;
    /**
     * x坐标大小
     */
    int             xLineSize      = 2;
    /**
     * 上次触摸的x坐标
     */
    float           startX;
    /**
     * x轴刻度间距(px)
     */
    int             minuteSize     = 300;
    /**
     * Change in x between the last two move events, in px; positive for a rightward drag.
     */
    float           dis;

    public static class VerticalPriceEntity
    {
        /**
         * Values drawn as dots on this entry's tick; null or empty draws no dots.
         */
        public Double[] y;
        /**
         * Label under the tick; null or empty draws none.
         */
        public String x;
    }

    public VerticalPriceView(Context context)
    {
        // The shorter constructors delegate with null attrs or style 0, so the rectangles are
        // created on each path.
        this(context, null);
    }

    public VerticalPriceView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public VerticalPriceView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Allocated here because onMeasure writes into these rather than creating new ones.
        mRect = new RectF();
        mLineRect = new RectF();
        //获取自定义样式
        applyConfig(context, attrs);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VerticalPriceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        mRect = new RectF();
        mLineRect = new RectF();
        applyConfig(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Height is always heightNeeded (700) whatever the parent allows; the chart rect is inset
        // 100px and its right edge uses the view width.
        setMeasuredDimension(width, heightNeeded);
        // Example: width 1080 with no padding gives mRect (100,100,980,700); the bottom ignores
        // bottom padding.
        mRect.left = getPaddingLeft() + 100;
        mRect.top = getPaddingTop() + 100;
        mRect.right = width - getPaddingRight() - 100;
        mRect.bottom = heightNeeded;
        // Copying mRect drops any drag offset, so each measure pass, including one after
        // setPriceList's requestLayout, returns the chart to its start.
        mLineRect.set(mRect);
    }

    private void applyConfig(Context context, AttributeSet attrs)
    {
        // With no attrs every size and colour field keeps its default of 0 until a setter runs;
        // colour 0 is fully transparent.
        if (null == attrs)
            return;
        // Attributes are read by index within the PriceView styleable, with the given default when
        // one is absent.
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.PriceView);
        textTitleSize = (int) attr.getDimension(7, 15);//标题字体大小
        xTextSize = (int) attr.getDimension(8, 15);//x轴字体大小
        textTitleColor = attr.getColor(5, Color.BLACK);//字体颜色

        lineColor = attr.getColor(2, Color.WHITE);//画笔颜色
        linePointColor = attr.getColor(1, Color.WHITE);//连线的点颜色
        linesScaleColor = attr.getColor(3, Color.GRAY);//线条颜色
        linesValueColor = attr.getColor(4, Color.DKGRAY);//x轴文字颜色
        // Releases the TypedArray, so it must come after the last read.
        attr.recycle();
    }

    /**
     * 设置标题字体大小
     */
    public void setTextTitleSize(int textTitleSize)
    {
        this.textTitleSize = textTitleSize;
        invalidate();
    }

    /**
     * 设置标题字体颜色
     */
    public void setTextTitleColor(int textTitleColor)
    {
        this.textTitleColor = textTitleColor;
        invalidate();
    }

    public void setyTitle(String yTitle)
    {
        this.yTitle = yTitle;
        invalidate();
    }

    public void setxTitle(String xTitle)
    {
        this.xTitle = xTitle;
        invalidate();
    }

    /**
     * 设置画笔颜色
     */
    public void setLineColor(int lineColor)
    {
        this.lineColor = lineColor;
        invalidate();
    }

    /**
     * 设置连线的点的颜色
     */
    public void setLinePointColor(int linePointColor)
    {
        this.linePointColor = linePointColor;
        invalidate();
    }

    /**
     * 设置线条颜色
     */
    public void setLinesScaleColor(int linesScaleColor)
    {
        this.linesScaleColor = linesScaleColor;
        invalidate();
    }

    /**
     * 设置x轴文字的颜色
     */
    public void setLinesValueColor(int linesValueColor)
    {
        this.linesValueColor = linesValueColor;
        invalidate();
    }

    /**
     * 设置字体大小
     */
    public void setxTextSize(int xTextSize)
    {
        this.xTextSize = xTextSize;
        invalidate();
    }

    /**
     * 设置x线的大小
     */
    public void setxLineSize(int xLineSize)
    {
        // Also sets the tick height (4 × xLineSize) and moves the x title up by the same width.
        this.xLineSize = xLineSize;
        invalidate();
    }

    /**
     * 设置刻度间距
     */
    public void setMinuteSize(int minuteSize)
    {
        // Changes both tick spacing and the axis length that the drag limits check.
        this.minuteSize = minuteSize;
        invalidate();
    }

    /**
     * 设置文字高度
     */
    int textHight = 50;

    public void setTextHight(int textHight)
    {
        this.textHight = textHight;
        invalidate();
    }

    /**
     * 设置最大值
     */
    public void setMax(double max)
    {
        // max divides every plotted value, so changing it rescales all dot heights.
        this.max = max;
        invalidate();
    }

    public void setMin(double min)
    {
        this.min = min;
        invalidate();
    }

    public void setPriceList(double max, double min, List<VerticalPriceEntity> priceList)
    {
        this.max = max;
        this.min = min;
        this.priceList = priceList != null ? priceList : new ArrayList<VerticalPriceEntity>();
        // Layout and redraw are requested whenever a list is given; the fields are set in every case.
        if (priceList != null)
        {
            requestLayout();
            invalidate();
        }
    }

    @Override
    public void draw(Canvas canvas)
    {
        super.draw(canvas);
        // Set after super.draw, the filter adds anti-aliasing and bitmap filtering to every paint
        // used by the drawTitle and drawXY calls that follow.
        PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(pfd);
        drawTitle(canvas);
        drawXY(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Every event returns true, so the view keeps receiving the move stream after a down.
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                dis = event.getX() - startX;
                // startX moves with each event, so dis is the step since the previous move, not
                // since the down.
                startX = event.getX();
                int size = priceList.size();
                // The left edge may not pass mRect.left and the axis end may not fall short of
                // mRect.right. Example: mRect 100..980, minuteSize 300 and 5 entries give a 1500
                // px axis, so mLineRect.left stays between -420 and 100; an axis shorter than the
                // plot never moves.
                if (mLineRect.left + dis > mRect.left)
                {
                    Logger.e("Ｌ＝" + mLineRect.left + dis);
                    Logger.e("Ｌ1＝" + (mRect.left));
                    break;
                } else if (mLineRect.left + minuteSize * size + dis < mRect.right)
                {
                    Logger.e("R＝" + mLineRect.right + dis);
                    Logger.e("R1＝" + (mRect.right));
                    break;
                }
                // Only the horizontal edges shift; top and bottom keep their measured values.
                mLineRect.set(mLineRect.left + dis, mLineRect.top, mLineRect.right + dis, mLineRect.bottom);
                invalidate();
                break;
        }
        return true;
    }

    private void drawXY(Canvas canvas)
    {
        Paint paint = new Paint();
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);//线条抗锯齿
        //画x坐标
        int size = priceList.size();
        float l = mLineRect.left;
        // The axis runs minuteSize × entry count from the shifted left edge, so it can reach past
        // the view and is revealed by dragging; an empty list gives a zero-length line.
        float r = mLineRect.left + minuteSize * size;
        // The axis sits 50 px above the plot bottom.
        float lineY = mLineRect.bottom - 50;
        paint.setColor(linesScaleColor);
        paint.setStrokeWidth(xLineSize);    // 设置画笔宽度
        paint.setAlpha(100);
        canvas.drawLine(l, lineY, r, lineY, paint);

        //画x标题
        paint.setStrokeWidth(0);    // 设置画笔宽度
        paint.setAlpha(100);
        paint.setColor(linesScaleColor);
        // Integer division: a title size of 15 gives 7.
        paint.setTextSize(textTitleSize / 2);
        float measureText = paint.measureText(xTitle);
        // The x title ends 10 px before the axis end, baseline 65 px plus the line width above the
        // plot bottom.
        float posX = mLineRect.left + minuteSize * size - measureText - 10;
        canvas.drawText(xTitle, posX, mLineRect.bottom - 65 - xLineSize, paint);

        //画x刻度
        for (int i = 0; i < priceList.size(); i++)
        {
            // The first tick sits on the left edge and tick i sits i × minuteSize to its right;
            // ticks rise 4 × xLineSize above the axis.
            float xl = mLineRect.left + minuteSize * i;
            float xb = lineY - xLineSize * 4;
            paint.setStrokeWidth(xLineSize);    // 设置画笔宽度
            paint.setColor(linesScaleColor);
            paint.setStrokeWidth(xLineSize);    // 设置画笔宽度
            paint.setAlpha(100);
            canvas.drawLine(xl, xb, xl, lineY, paint);
            //显示x坐标文字
            paint.setTextSize(xTextSize);
            paint.setColor(linesValueColor);
            paint.setAlpha(100);
            // An empty or null x label is measured as zero width and not drawn.
            float measureTextX = TextUtils.isEmpty(priceList.get(i).x) ? 0 : paint.measureText(priceList.get(i).x);
            // The label is centred under its tick, baseline one text size below the axis.
            if (!TextUtils.isEmpty(priceList.get(i).x))
                canvas.drawText(priceList.get(i).x, xl - measureTextX / 2, paint.getTextSize() + lineY, paint);
            //画点
            float scaleY = xb - mLineRect.top;
            Double[] ys = priceList.get(i).y;
            if (ys != null && ys.length > 0)
            {
                for (int j = 0; j < ys.length; j++)
                {
                    // The two-decimal value from decimalDouble, divided by max and multiplied by
                    // scaleY, goes through AppUtils.objectRetention and Float.valueOf; its
                    // absolute value is then subtracted from xb, so negative values rise like
                    // positive ones.
                    float yb = xb - Math.abs(Float.valueOf(AppUtils.objectRetention(decimalDouble(ys[j]) / max * scaleY)));
                    paint.setStrokeWidth(xLineSize);
                    paint.setColor(linePointColor);
                    // A faint radius-5 halo at alpha 25 goes under a solid radius-3 dot; setColor
                    // resets alpha, so setAlpha follows it.
                    paint.setAlpha(25);
                    canvas.drawCircle(xl, yb, 5, paint);
                    paint.setAlpha(100);
                    canvas.drawCircle(xl, yb, 3, paint);
                }
            }
        }
    }


    /**
     * 画标题
     */
    private void drawTitle(Canvas canvas)
    {
        Paint paint = new Paint();
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth((float) 0);    // 设置画笔宽度
        paint.setAntiAlias(true);//线条抗锯齿
        //画标题方块
        RectF dotR = new RectF();
        // A 30 px square sits 40 to 70 px above the plot's top-left corner; zero radii give square
        // corners.
        dotR.top = mRect.top - 70;
        dotR.bottom = mRect.top - 40;
        dotR.left = mRect.left;
        dotR.right = mRect.left + 30;
        paint.setColor(lineColor);
        canvas.drawRoundRect(dotR, 0, 0, paint);
        //画标题
        paint.setColor(textTitleColor);
        paint.setTextSize(textTitleSize);
        paint.getFontMetrics();
        // The y title starts at the square's right edge, baseline 1 px above the square's bottom.
        if (!TextUtils.isEmpty(yTitle))
            canvas.drawText(yTitle, dotR.right, dotR.bottom - 1, paint);

    }


    public double decimalDouble(double x)
    {
        // US symbols keep '.' as the separator so Double.valueOf can parse the text on any device
        // locale; 3.14159 formats as 3.14.
        DecimalFormat decimalFormat = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(decimalFormat.format(x));
    }
}
