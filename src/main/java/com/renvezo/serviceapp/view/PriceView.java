/*
 * Draws a horizontally scrollable line chart of up to two PriceEntity series, with a legend row
 * above the plot, an opaque y-axis column on the left and three labelled y ticks. onMeasure sets
 * the view size and three rectangles: mRect is the fixed plot area, mLineRect is a copy that
 * onTouchEvent slides left or right, and mYRect is the y-axis column. draw calls drawTitle and
 * then drawXY. drawXY places points minuteSize pixels apart from mLineRect.left and scales each
 * |y| against the one shared max, so both series use the same vertical scale. setPriceList and
 * setPriceList2 store the data and lift max to max2 so that the larger bound sets the scale.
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
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.renvezo.serviceapp.R;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 支持手势滑动
 */

public class PriceView extends View {

    /**
     * Both defaults are in dp and are converted by dp2px only when the measure mode is AT_MOST.
     */
    private static final int DEFAULT_WIDTH = 400;
    private static final int DEFAULT_HEIGHT = 200;
    int mWidth;
    int heightMode;
    /**
     * Measured height in px; the 700 only holds until onMeasure overwrites it.
     */
    int heightNeeded = 700;
    //字段标题
    int textTitleSize;
    int textTitleColor;
    int textTitleColor2;
    String yTitle = "Y";
    String yTitle2 = "";
    String xTitle = "x";
    int lineColor, lineColor2;
    //线条和刻度的属性
    int linePointColor, linesScaleColor, linesValueColor;
    //x坐标轴的粗细
    int xLineSize = 2;
    //两个值之间的距离
    int minuteSize = 300;
    //刻度值字体大小
    int xTextSize;
    //字段和刻度值之间的距离
    int textHight = 50;
    //价格最大值
    double max = 1;
    /**
     * max is the divisor when scaling both series' y values onto the chart height, as it is for
     * the y-axis ticks, so it should be non-zero; setMax raises it to max2.
     */
    double min = 1;
    /**
     * Upper bound of the second series; setMax copies it into max when it is larger.
     */
    double max2 = 1;
    double min2 = 1;
    /**
     * Last touch x, updated on every move so that dis is the change since the previous event
     * rather than since the finger went down.
     */
    float startX;


    public PriceView(Context context) {
        this(context, null, 0);
    }

    public PriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * mLineRect.left is the x of the first point; mYRect is filled after the series are drawn, so
     * scrolled lines passing under the y-axis column are covered.
     */
    RectF mRect;
    RectF mLineRect;
    RectF mYRect;

    public PriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRect = new RectF();
        mLineRect = new RectF();
        mYRect = new RectF();
        applyConfig(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PriceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mRect = new RectF();
        mLineRect = new RectF();
        mYRect = new RectF();
        applyConfig(context, attrs);

    }

    /**
     * Truncates to int, e.g. 400 dp at density 2.0 gives 800 px.
     */
    private int dp2px(Context mContext, int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                mContext.getResources().getDisplayMetrics());
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int defaultWidth = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // In AT_MOST mode the size offered by the parent is not used; the fixed default is
        // requested instead.
        if (modeWidth == MeasureSpec.AT_MOST) {
            mWidth = dp2px(getContext(), DEFAULT_WIDTH);
        } else {
            mWidth = defaultWidth;
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            heightNeeded = dp2px(getContext(), DEFAULT_HEIGHT);
        } else {
            heightNeeded = height;
        }
        setMeasuredDimension(mWidth, heightNeeded);

        //设置滑动范围
        mRect.left = getPaddingLeft() + 100;
        // The plot is inset 100 px from the padded left, top and right edges, and the bottom is
        // the full height. With width 1080 and no padding this gives left 100 and right 980.
        mRect.top = getPaddingTop() + 100;
        mRect.right = mWidth - getPaddingRight() - 100;
        mRect.bottom = heightNeeded;
        // Resetting mLineRect here drops any scroll offset whenever the view is measured again.
        mLineRect.set(mRect);
        // Runs from x 0 to the plot's left edge, and from 50 px above the plot top down to 50 px
        // plus two line widths above the bottom.
        mYRect.set(0, mRect.top - 50, mRect.left, mRect.bottom - 50 - xLineSize * 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    private void applyConfig(Context context, AttributeSet attrs) {
        // With no attrs (code-only construction) the sizes and colors keep their int default 0
        // until a setter runs.
        if (attrs == null) return;
        // Attributes are read by index within the PriceView styleable; the size defaults are 15
        // px.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PriceView);
        textTitleSize = (int) array.getDimension(7, 15f);
        xTextSize = (int) array.getDimension(8, 15f);
        textTitleColor = array.getColor(5, Color.BLACK);
        textTitleColor2 = array.getColor(6, Color.BLACK);
        lineColor = array.getColor(2, Color.WHITE);
        lineColor2 = array.getColor(0, Color.WHITE);
        linePointColor = array.getColor(1, Color.WHITE);
        linesScaleColor = array.getColor(3, Color.GRAY);
        linesValueColor = array.getColor(4, Color.DKGRAY);
        array.recycle();
    }

    /**
     * The value is used directly as a pixel text size, and drawXY draws the x title at half of it.
     */
    public void setTextTitleSize(int sp) {
        this.textTitleSize = sp;
        invalidate();
    }

    public void setTextTitleColor(int color) {
        this.textTitleColor = color;
        invalidate();
    }


    public void setyTitle(String yTitle) {
        this.yTitle = yTitle;
        invalidate();

    }

    public void setyTitle2(String yTitle2) {
        this.yTitle2 = yTitle2;
        invalidate();

    }

    public void setxTitle(String xTitle) {
        this.xTitle = xTitle;
        invalidate();

    }

    public void setLineColor(int color) {
        this.lineColor = color;
        invalidate();
    }

    public void setLinePointColor(int color) {
        this.linePointColor = color;
        invalidate();
    }

    public void setLinesScaleColor(int color) {
        this.linesScaleColor = color;
        invalidate();

    }

    public void setLinesValueColor(int color) {
        this.linesValueColor = color;
        invalidate();

    }

    public void setxTextSize(int sp) {
        this.xTextSize = sp;
        invalidate();
    }

    public void setxLineSize(int xLineSize) {
        this.xLineSize = xLineSize;
        invalidate();

    }

    /**
     * Spacing in px between neighbouring points; minuteSize times the point count also sets the
     * x-axis length and the scroll limit.
     */
    public void setMinuteSize(int minuteSize) {
        this.minuteSize = minuteSize;
        invalidate();

    }

    public void setTextHight(int hight) {
        this.textHight = hight;
        invalidate();
    }

    /**
     * Sets max directly, without the max2 comparison that setPriceList applies; max is the divisor
     * for every y position.
     */
    public void setMax(double max) {
        this.max = max;
        invalidate();

    }

    public void setMin(double min) {
        this.min = min;
        invalidate();

    }

    /**
     * The bounds and the list are stored even when the list is null or empty (a null list is
     * stored as an empty one), but in that case there is no max adjustment and no redraw.
     */
    public void setPriceList(double max, double min, List<PriceEntity> pricesList) {
        this.max = max;
        this.min = min;
        this.priceList = pricesList != null ? pricesList : new ArrayList<PriceEntity>();
        if (priceList == null || priceList.size() <= 0) return;
        // Keeps max at least max2 so second-series points do not plot above the top; e.g. max 170
        // and max2 230 give max 230.
        setMax();
        invalidate();
    }

    public void setPriceList2(double max, double min, List<PriceEntity> pricesList2) {
        this.max2 = max;
        this.min2 = min;
        // May store null; drawXY checks priceList2 for null before drawing it.
        this.priceList2 = pricesList2;
        if (priceList2 == null || priceList2.size() <= 0) return;
        setMax();
        invalidate();

    }

    /**
     * Only ever raises max, so a later setMax(double) call can lower it again.
     */
    private void setMax() {
        //设置大的值
        if (max < max2) max = max2;
    }

    List<PriceEntity> priceList = new ArrayList<>();
    List<PriceEntity> priceList2 = new ArrayList<>();

    /**
     * x is the label under a point's tick (null or empty draws no label); y is plotted by its
     * absolute value.
     */
    public static class PriceEntity {
        public String x;
        public double y = 1;

    }

    /**
     * Overrides draw rather than onDraw, so super draws the background first and the chart is
     * painted on top of it. A new draw filter is installed on every frame.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        drawTitle(canvas);
        drawXY(canvas);
    }

    /**
     * Returns true for every event, so ACTION_DOWN is kept and the following moves arrive here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = motionEvent.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves right.
                dis = (motionEvent.getX() - startX);
                startX = motionEvent.getX();
                //判断是否滑到了边界
                int size = priceList.size();
                // A move is refused if it would push the first point right of the plot's left
                // edge, or pull the x-axis end (left + minuteSize*size) left of the plot's right
                // edge. With 6 points at 300 px and a plot from 100 to 980, left stays within
                // about -820 to 100. If the series is narrower than the plot, every move is
                // refused.
                if (mLineRect.left + dis > mRect.left) {
                    Logger.e("Ｌ＝" + mLineRect.left + dis);
                    Logger.e("Ｌ1＝" + mRect.left);
                } else if ((mLineRect.left + (minuteSize * size) + dis < mRect.right)) {
                    Logger.e("R＝" + mLineRect.right + dis);
                    Logger.e("R1＝" + mRect.right);

                } else {
                    // Only left and right shift, so the vertical layout never changes while
                    // scrolling.
                    mLineRect.set(mLineRect.left + dis, mLineRect.top, mLineRect.right + dis, mLineRect.bottom);
                    invalidate();
                }
                break;
        }
        return true;
    }


    /**
     * Horizontal change in touch x between the last two events.
     */
    float dis;

    /**
     * 画x y坐标
     *
     * @param canvas
     */
    private void drawXY(Canvas canvas) {
        final Paint paint = new Paint();
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        int size = priceList.size();
        //画x轴的线
        float startX = mLineRect.left;
        // The axis runs one spacing past the last point: 6 points at 300 px span 1800 px, while
        // the last point sits at left + 1500.
        float endX = mLineRect.left + ((minuteSize * size));
        // The x axis sits 50 px above the bottom, and point labels hang below it.
        float textXDraw = mLineRect.bottom - 50;
        paint.setColor(linesScaleColor);
        paint.setStrokeWidth(xLineSize);
        paint.setAlpha(100);
        canvas.drawLine(startX, textXDraw, endX, textXDraw, paint);
        //画x的字
        paint.setStrokeWidth(0f);
        paint.setAlpha(100);
        paint.setColor(linesScaleColor);
        paint.setTextSize(textTitleSize / 2);
        float xTextDraw = paint.measureText(xTitle);
        // The x title is right-aligned against the axis end with a 10 px gap.
        float textXPoint = mLineRect.left + ((minuteSize * size) - xTextDraw - 10);
        canvas.drawText(xTitle, textXPoint, mLineRect.bottom - 65 - xLineSize, paint);
        //上一段直线 终点Y    上一段直线 结束绘制终点
        float datalineStartY = 0, datalineStopX = 0;
        // textYDraw is the y of a zero value, four line widths above the axis; textHightDraw is
        // the pixel height of a value equal to max. For bottom 1000, top 100 and xLineSize 2 these
        // are 942 and 842.
        float textYDrawHight = 4 * xLineSize;
        float textYDraw = textXDraw - textYDrawHight;
        float textHightDraw = textYDraw - mLineRect.top;
        // Each point's y is the zero line minus |y|/max of the height, rounded to two decimals.
        // With max 230 and height 842, y 80 gives 292.87 px, so the point is drawn at 942 - 292.87
        // = 649.13.
        for (int i = 0; i < priceList.size(); i++) {
            float textDraw = mLineRect.left + (i * minuteSize);
            Logger.e("textDraw=" + textDraw);
            //刻度值
            paint.setStrokeWidth(xLineSize);
            paint.setColor(linesScaleColor);
            paint.setStrokeWidth(xLineSize);
            paint.setAlpha(100);
            // Short vertical tick from the zero line down to the axis at each point's x.
            canvas.drawLine(textDraw, textYDraw, textDraw, textXDraw, paint);
            paint.setTextSize(xTextSize);
            paint.setColor(linesValueColor);
            paint.setAlpha(100);
            float drawsizeText = TextUtils.isEmpty(priceList.get(i).x) ? 0 : paint.measureText(priceList.get(i).x);
            if (!TextUtils.isEmpty(priceList.get(i).x)) {
                // The label is centred under the tick, with its baseline one text size below the
                // axis.
                canvas.drawText(priceList.get(i).x, (textDraw - (drawsizeText / 2)), textXDraw + paint.getTextSize(), paint);
            }
            //通过最大值和每个值的比例计算出Y轴点
            float datalineStopY = textYDraw - (float) decimalDouble(decimalDouble(Math.abs(priceList.get(i).y)) / max * textHightDraw);
            //画x轴折线
            if (i != 0) {
                paint.setStrokeWidth(xLineSize);
                paint.setColor(lineColor);
                paint.setAlpha(100);
                canvas.drawLine(datalineStopX, datalineStartY, textDraw, datalineStopY, paint);
                //外圆
                paint.setStrokeWidth(xLineSize);
                paint.setColor(linePointColor);
                paint.setAlpha(25);
                canvas.drawCircle(datalineStopX, datalineStartY, 5, paint);
                //画点
                paint.setAlpha(100);
                canvas.drawCircle(datalineStopX, datalineStartY, 3, paint);

            }
            if (i == priceList.size() - 1) {
                //外圆
                paint.setStrokeWidth(xLineSize);
                paint.setColor(linePointColor);
                paint.setAlpha(25);
                canvas.drawCircle(textDraw, datalineStopY, 5, paint);
                //画点
                paint.setAlpha(100);
                canvas.drawCircle(textDraw, datalineStopY, 3, paint);
            }
            // Carries the current point forward as the start of the next segment.
            datalineStartY = datalineStopY;
            datalineStopX = textDraw;
        }
        //下一条线条
        if (priceList2 != null && priceList2.size() > 0) {
            // The second series reuses the same x positions, zero line, height and max, but draws
            // no ticks or labels.
            datalineStartY = 0;
            datalineStopX = 0;
            for (int i = 0; i < priceList2.size(); i++) {
                float textDraw = mLineRect.left + (i * minuteSize);
                Logger.e("textDraw=" + textDraw);
                //通过最大值和每个值的比例计算出Y轴点
                float datalineStopY = textYDraw - (float) decimalDouble(decimalDouble(Math.abs(priceList2.get(i).y)) / max * textHightDraw);
                //画x轴折线
                if (i != 0) {
                    paint.setStrokeWidth(xLineSize);
                    paint.setColor(lineColor2);
                    paint.setAlpha(100);
                    canvas.drawLine(datalineStopX, datalineStartY, textDraw, datalineStopY, paint);
                    //外圆
                    paint.setStrokeWidth(xLineSize);
                    paint.setColor(linePointColor);
                    paint.setAlpha(25);
                    canvas.drawCircle(datalineStopX, datalineStartY, 5, paint);
                    //画点
                    paint.setAlpha(100);
                    canvas.drawCircle(datalineStopX, datalineStartY, 3, paint);

                }
                if (i == priceList2.size() - 1) {
                    //外圆
                    paint.setStrokeWidth(xLineSize);
                    paint.setColor(linePointColor);
                    paint.setAlpha(25);
                    canvas.drawCircle(textDraw, datalineStopY, 5, paint);
                    //画点
                    paint.setAlpha(100);
                    canvas.drawCircle(textDraw, datalineStopY, 3, paint);
                }
                datalineStartY = datalineStopY;
                datalineStopX = textDraw;
            }
        }
        //画y轴
        //画左侧y
        paint.setStyle(Paint.Style.FILL);
        // Fills the y-axis column over any scrolled lines before the axis and ticks are drawn on
        // top.
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_303030));
        canvas.drawRect(mYRect, paint);
        paint.setStrokeWidth(xLineSize);
        paint.setColor(linesScaleColor);
        paint.setStrokeWidth(xLineSize);
        paint.setAlpha(100);
        canvas.drawLine(mYRect.right, mYRect.bottom, mYRect.right, mYRect.top, paint);
        // Three ticks, at max/3, 2·max/3 and max; max 230 gives labels 76.67, 153.33 and 230.0.
        double textDraw = Math.abs(max / 3);
        for (int i = 0; i < 3; i++) {
            double yPoint = (i * textDraw) + textDraw;
            //根据点位比例计算出Y轴点
            float datalineStopY = textYDraw - (float) decimalDouble(decimalDouble(yPoint / max * textHightDraw));
            canvas.drawLine(mYRect.right - 10, datalineStopY, mYRect.right, datalineStopY, paint);
            paint.setTextSize(xTextSize);
            paint.setColor(linesValueColor);
            paint.setAlpha(100);
            float drawsizeText = paint.measureText(decimalDouble(yPoint) + "");
            if (!TextUtils.isEmpty(decimalDouble(yPoint) + "")) {
                // The label is right-aligned 2 px left of the axis, with its baseline one text
                // size below the tick.
                canvas.drawText(decimalDouble(yPoint) + "", (mYRect.right - drawsizeText - 2), datalineStopY + paint.getTextSize(), paint);
            }
        }
    }



    /**
     * 绘制标题
     *
     * @param canvas
     */
    private void drawTitle(Canvas canvas) {
        // Draws a legend: a colored square advanceY (30 px) wide, followed by yTitle, and if
        // yTitle2 is set a second square and title offset by the first title's width.
        final Paint paint = new Paint();
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0f);
        paint.setAntiAlias(true);
        paint.setColor(textTitleColor);
        paint.setTextSize(textTitleSize);
        float advanceY = 30;
        float baseY = mRect.top - 40;
        //获取文字宽度
        float yTextWidth = paint.measureText(yTitle);
        //取得文字高度
        Paint.FontMetrics fm = paint.getFontMetrics();
        float fmLength = fm.bottom - fm.top;
        // Baseline for the legend text. For example, with baseY 60, font top -40 and bottom 10
        // (length 50), it is 60 - 5 - 5 = 50.
        float fmHightPonit = baseY - (baseY - fmLength) / 2 - fm.bottom / 2;
        if (!TextUtils.isEmpty(yTitle)) {
            canvas.drawText(yTitle, mRect.left + advanceY, fmHightPonit, paint);
        }

        //画一个矩形出来
        RectF scaleYL = new RectF();
        // The square's bottom is aligned with the text baseline, and it is advanceY tall.
        scaleYL.top = fmHightPonit - advanceY;
        scaleYL.bottom = fmHightPonit;
        scaleYL.left = mRect.left;
        scaleYL.right = mRect.left + advanceY;
        paint.setColor(lineColor);
        canvas.drawRoundRect(scaleYL, 0, 0, paint);

        if (!TextUtils.isEmpty(yTitle2)) {
            paint.setColor(textTitleColor);
            paint.setTextSize(textTitleSize);
            //取得文字高度
            Paint.FontMetrics fm2 = paint.getFontMetrics();
            float fmLength2 = fm2.bottom - fm2.top;
            float fmHightPonit2 = baseY - (baseY - fmLength2) / 2 - fm2.bottom / 2;
            if (!TextUtils.isEmpty(yTitle2)) {
                // Drawn 20 px plus one square width past the end of the first title, on the first
                // title's baseline.
                canvas.drawText(yTitle2, scaleYL.right + yTextWidth + 20 + advanceY, fmHightPonit, paint);
            }
            //画一个矩形出来
            RectF scaleYR = new RectF();
            scaleYR.top = fmHightPonit2 - advanceY;
            scaleYR.bottom = fmHightPonit2;
            // The second square starts 20 px after the end of the first title.
            scaleYR.left = scaleYL.right + yTextWidth + 20;
            scaleYR.right = scaleYL.right + yTextWidth + 20 + advanceY;
            paint.setColor(lineColor2);
            canvas.drawRoundRect(scaleYR, 0, 0, paint);

        }

    }

    /**
     * Rounds to at most two decimals by formatting and parsing back. US symbols keep '.' as the
     * separator so Double.valueOf can parse the text on any device locale. DecimalFormat's default
     * HALF_EVEN rounding applies, e.g. 76.666… becomes 76.67.
     */
    public double decimalDouble(double dou) {
        String pattern = ".##";//保留两位小数
        DecimalFormat decimalFormat = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        dou = Double.valueOf(decimalFormat.format(dou));//返回的是String，转为double类型
        return dou;
    }

    /**
     * Fills sample data: max becomes 230 after setMax, and each series gets six points, each
     * entity added twice.
     */
    private void textData() {
        max = 170;
        min = 30;
        max2 = 230;
        min2 = 10;
        setMax();
        PriceEntity priceEntity = new PriceEntity();
        priceEntity.x = "1";
        priceEntity.y = 80;
        priceList.add(priceEntity);
        priceList.add(priceEntity);
        PriceEntity priceEntity2 = new PriceEntity();
        priceEntity2.x = "1";
        priceEntity2.y = 170;
        priceList.add(priceEntity2);
        priceList.add(priceEntity2);
        PriceEntity priceEntity3 = new PriceEntity();
        priceEntity3.x = "1";
        priceEntity3.y = 50;
        priceList.add(priceEntity3);
        priceList.add(priceEntity3);

        PriceEntity priceEntity4 = new PriceEntity();
        priceEntity4.x = "1";
        priceEntity4.y = 230;
        priceList2.add(priceEntity4);
        priceList2.add(priceEntity4);
        PriceEntity priceEntity5 = new PriceEntity();
        priceEntity5.x = "1";
        priceEntity5.y = 10;
        priceList2.add(priceEntity5);
        priceList2.add(priceEntity5);
        PriceEntity priceEntity6 = new PriceEntity();
        priceEntity6.x = "1";
        priceEntity6.y = 120;
        priceList2.add(priceEntity6);
        priceList2.add(priceEntity6);
    }
}
