/*
 * Draws a circular progress indicator: an outer ring, a background ring, a filled center disk, a
 * progress arc from 12 o'clock sweeping progress/progressMax of a full turn clockwise, and the
 * percentage as centred text followed by a '%' sign. initView reads the style attributes once.
 * onDraw recomputes the center and radii from the current size on every pass. setProgress and
 * setProgressMax are synchronized, and setProgress clamps the value and calls postInvalidate, so
 * it can be called off the UI thread. The other setters only store a value, which shows on the
 * next redraw.
 */
package com.renvezo.serviceapp.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.utils.SizeUtils;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;

public class ProgressBarView extends View {
    int outerColor;//外边框颜色
    float outerSize;//外边框宽度

    int scheduleColor;//当前进度颜色

    int scheduleBgColor;//进度条背景色

    int centerBgColor;//中心背景色

    float scheduleSize;//进度条宽度

    int symbolColor;//百分号颜色

    float symbolSize;//百分号大小

    int digitalColor;//百分比数字颜色


    float digitalSize;//百分比数字大小

    int hintColor;//百分比提示颜色

    float hintSize;//百分比提示大小

    float progress;//当前进度
    int xCentre;//控件中心x点
    int yCentre;//控件中心y点
    int radius;//半径

    //最大值
    float progressMax = 100;

    public ProgressBarView(Context context) {
        super(context);
        initView(null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    @TargetApi(21)
    public ProgressBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * With the one-argument constructor attrs is null, so each value comes from the theme or from
     * the defaults given here.
     */
    private void initView(AttributeSet attrs) {
        //获取配置
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressBarView);
        //外圆颜色
        outerColor = array.getColor(5, Color.RED);
        //外圆宽度
        outerSize = array.getDimension(6, 20);
        //进度条圆弧颜色属性
        scheduleColor = array.getColor(8, Color.BLACK);
        //进度条圆颜色属性
        scheduleBgColor = array.getColor(7, Color.BLUE);
        //中心背景色
        centerBgColor = array.getColor(0, Color.BLUE);
        //进度条圆宽度属性
        scheduleSize = array.getDimension(9, 20);

        //百分号颜色
        symbolColor = array.getColor(10, Color.CYAN);
        //百分号大小
        symbolSize = array.getDimension(11, 20);

        //百分比数字颜色
        digitalColor = array.getColor(1, Color.DKGRAY);
        //百分比数字大小
        digitalSize = array.getDimension(2, 20);

        //百分比提示颜色
        hintColor = array.getColor(3, Color.GRAY);
        //百分比提示大小
        hintSize = array.getDimension(4, 20);

        array.recycle();
        // Sets the start value to 0 and posts the first redraw.
        setProgress(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int mWidth = this.getWidth();//获取本类的宽高
        int mHeight = this.getHeight();
        Logger.e("W=" + mWidth);
        Logger.e("W=" + mHeight);
        //圆心的x坐标、y坐标
        xCentre = mWidth/2;
        yCentre = mHeight/2;
        //获得半径
        if(xCentre<yCentre){
            radius = xCentre-getPaddingRight()-getPaddingLeft();
        }else {
            radius = yCentre-getPaddingBottom()-getPaddingTop();
        }

        //抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        //外圆
        paint.setColor(outerColor);
        paint.setStrokeWidth(outerSize);
        paint.setAntiAlias(true);//消除锯齿
        paint.setStyle(Paint.Style.STROKE);//设置空心
        // The stroke is centred on the radius, so half of outerSize extends beyond it.
        canvas.drawCircle(xCentre, yCentre, radius, paint);
        //计算进度条半径
        int scheduleR =(int) (radius-outerSize);
        //背景园
        paint.setColor(scheduleBgColor);
        // The background ring is drawn at half the arc width, so the progress arc at full
        // scheduleSize covers it where it runs.
        paint.setStrokeWidth(scheduleSize/2);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(xCentre, yCentre, scheduleR, paint);

        //中心背景
        int centerR =(int) (scheduleR-scheduleSize/2);
        paint.setColor(centerBgColor);
        paint.setStrokeWidth(scheduleSize/2);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(xCentre, yCentre, centerR, paint);
        //进度条圆弧 进度
        paint.setColor(scheduleColor);
        paint.setStrokeWidth(scheduleSize);
        //进度条圆弧的外接矩形
        RectF oval = new RectF();
        oval.left = (xCentre-scheduleR);
        oval.top = (yCentre-scheduleR);
        oval.right = (xCentre+scheduleR);
        oval.bottom = (yCentre+scheduleR);
        paint.setStyle(Paint.Style.STROKE);
        // -90 starts at the top; progress 25 of 100 sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90, 360 * progress / progressMax, false, paint);//根据进度画圆弧
        //百分比数字
        paint.setStrokeWidth(0);
        paint.setColor(digitalColor);
        paint.setTextSize(digitalSize);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Shifts the baseline down so the digits sit roughly centred on yCentre.
        float baseY = yCentre + (paint.getTextSize() - fm.descent)/2;
        //获取整个百分比
        float progressFloat = progressMax > 0 ? progress/progressMax*100 : 0;
        BigDecimal b = new BigDecimal(progressFloat);
        // Rounds half-up to two decimals, so 33.333 shows as 33.33 and a whole value shows as e.g.
        // 25.0.
        progressFloat = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();//四舍五入

        float digitalLength = paint.measureText(String.valueOf(progressFloat));
        canvas.drawText(String.valueOf(progressFloat), xCentre, baseY, paint);

        //百分号
        paint.setStrokeWidth(0);
        paint.setColor(symbolColor);
        // The sign's size is fixed at 16 sp. It is placed 15 px right of the number, which extends
        // half its width from the centre because it is centre-aligned.
        paint.setTextSize(SizeUtils.sp2px(getContext(),(float)16));
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("%", (xCentre+ digitalLength/2 + 15), yCentre, paint);

    }

    public synchronized float getProgress() {
        return progress;
    }

    /**
     * Negative values throw; values above progressMax are clamped, e.g. 150 with max 100 becomes
     * 100.
     */
    public synchronized void setProgress(float progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > progressMax) {
            progress = progressMax;
        }
        if (progress <= progressMax) {
            this.progress = progress;
            postInvalidate();
        }
    }


    //外边框属性
    public int getOuterColor() {
        return outerColor;
    }

    /**
     * Like the other style setters below, this only stores the value and does not invalidate; the
     * change appears on the next redraw, such as one posted by setProgress.
     */
    public void setOuterColor(int outerColor) {
        this.outerColor = outerColor;
    }

    public float getOuterSize() {
        return outerSize;
    }

    public void setOuterSize(float outerSize) {
        this.outerSize = outerSize;
    }

    public int getScheduleColor() {
        return scheduleColor;
    }

    public void setScheduleColor(int scheduleColor) {
        this.scheduleColor = scheduleColor;
    }

    public int getScheduleBgColor() {
        return scheduleBgColor;
    }

    public void setScheduleBgColor(int scheduleBgColor) {
        this.scheduleBgColor = scheduleBgColor;
    }

    public int getCenterBgColor() {
        return centerBgColor;
    }

    public void setCenterBgColor(int centerBgColor) {
        this.centerBgColor = centerBgColor;
    }

    public float getScheduleSize() {
        return scheduleSize;
    }

    public void setScheduleSize(float scheduleSize) {
        this.scheduleSize = scheduleSize;
    }

    public int getSymbolColor() {
        return symbolColor;
    }

    public void setSymbolColor(int symbolColor) {
        this.symbolColor = symbolColor;
    }

    public float getSymbolSize() {
        return symbolSize;
    }

    public void setSymbolSize(float symbolSize) {
        this.symbolSize = symbolSize;
    }

    public int getDigitalColor() {
        return digitalColor;
    }

    public void setDigitalColor(int digitalColor) {
        this.digitalColor = digitalColor;
    }

    public float getDigitalSize() {
        return digitalSize;
    }

    public void setDigitalSize(float digitalSize) {
        this.digitalSize = digitalSize;
    }

    public int getHintColor() {
        return hintColor;
    }

    public void setHintColor(int hintColor) {
        this.hintColor = hintColor;
    }

    public float getHintSize() {
        return hintSize;
    }

    public void setHintSize(float hintSize) {
        this.hintSize = hintSize;
    }

    public synchronized float getProgressMax() {
        return progressMax;
    }

    /**
     * Negative values throw, and 0 is allowed. The current progress is neither re-clamped nor
     * redrawn here.
     */
    public synchronized void setProgressMax(float progressMax) {
        if (progressMax < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.progressMax = progressMax;
    }
}
