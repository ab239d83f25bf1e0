/*
 * Draws a pie chart from a list of SectorEntity items, with a legend to its right. onMeasure
 * builds a square outer rectangle from the smaller half of the measured size, plus an inner one
 * inset by outsideInterval. onDraw walks the list once. For each item it draws a translucent outer
 * wedge and a more opaque inner wedge with the same sweep, places the item's sum text inside the
 * wedge through obtainRoationPoint, and adds a legend row. startAngle and centerPoint are reset at
 * the start of each onDraw and advanced per item, so wedges and legend rows follow list order; a
 * null or empty list draws nothing.
 */
package com.renvezo.serviceapp.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.List;

public class SectorView extends View
{
    List<SectorEntity> mDatas;
    /**
     * Half of the smaller measured side; both rectangles and the text anchor are derived from it.
     */
    int mRadius;
    RectF mRectF;
    RectF moutsideRectF;
    /**
     * 外圆和内圆的间隔
     */
    int outsideInterval = 15;
    /**
     * Running start in degrees, clockwise from the 3 o'clock direction as drawArc uses; each
     * sector's sweep is added to it.
     */
    float startAngle = 0;
    /**
     * Vertical offset of the current legend row from the inner rectangle's top, grown by centerH
     * per item.
     */
    int                centerPoint         = 0;
    int                centerH             = 50;

    //==============================Constructor
    public SectorView(Context context)
    {
        super(context);
    }

    public SectorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SectorView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SectorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    //=============================

    //=============================Public Method
    /**
     * 设置数据
     */
    public void setDatas(List<SectorEntity> mDatas)
    {
        // The list is kept by reference and read on each onDraw; no redraw is requested here.
        this.mDatas = mDatas;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Example: a 600x400 spec gives halves 300 and 200, so mRadius is 200, the outer rect is
        // (100,0,500,400) and the inner rect, inset 15, is (115,15,485,385).
        int widthHalf = widthSize / 2;
        int heightHalf = heightSize / 2;
        if (widthHalf > heightHalf)
            mRadius = heightHalf;
        else
            mRadius = widthHalf;

        // When a measured side is zero the rectangles are not rebuilt; they stay as they were,
        // null before the first non-zero pass.
        if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0)
            return;
        int left = widthHalf - mRadius;
        int right = widthHalf + mRadius;
        int top = heightHalf - mRadius;
        int bottom = heightHalf + mRadius;
        moutsideRectF = new RectF(left, top, right, bottom);
        mRectF = new RectF(left + outsideInterval, top + outsideInterval, right - outsideInterval, bottom - outsideInterval);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (null == mDatas || mDatas.size() == 0)
            return;

        Paint mPaint = new Paint();
        mPaint.setStrokeWidth(15);
        mPaint.setAntiAlias(true);
        //每次绘制都从初始角度和顶部开始
        startAngle = 0;
        centerPoint = 0;
        for (int i = 0; i < mDatas.size(); i++)
        {
            //饼状图
            SectorEntity data = mDatas.get(i);
            mPaint.setColor(data.outsideColor);
            // setColor also replaces the alpha, so setAlpha must follow it.
            mPaint.setAlpha(80);
            mPaint.setStyle(Paint.Style.FILL);
            Log.e("endAngle", "s=" + startAngle);
            float endAngle = endAngle(data.percentage);
            Log.e("endAngle", "e=" + endAngle);
            // Both wedges share start and sweep, so the outer colour shows alone only in the 15 px
            // band outside the inner rectangle.
            drawView(canvas, moutsideRectF, startAngle, endAngle, mPaint);

            mPaint.setColor(data.insideColor);
            mPaint.setAlpha(100);
            mPaint.setStyle(Paint.Style.FILL);
            drawView(canvas, mRectF, startAngle, endAngle, mPaint);
            Point cPoint = new Point();//中心点
            cPoint.x = (int) (moutsideRectF.left + mRadius);
            cPoint.y = (int) (moutsideRectF.top + mRadius);
            Point cPoint1 = new Point();//中心点右侧半径一半处的点
            cPoint1.x = (int) (moutsideRectF.left + mRadius + mRadius / 2);
            cPoint1.y = (int) (moutsideRectF.top + mRadius);
            // endAngle holds the sweep rather than an end, so this is the wedge's middle
            // direction; start 90 with sweep 60 gives 120.
            float angle = startAngle + (endAngle / 2);
            // Rotating the point half a radius right of centre puts the text inside the wedge;
            // with mRadius 200 and angle 45 it lands about (71,71) from the centre.
            Point newPoint = obtainRoationPoint(cPoint, cPoint1, angle);
            mPaint.setColor(data.percentageColor);
            mPaint.setTextSize(data.percentageTextSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(data.sum, newPoint.x, newPoint.y, mPaint);
            // The next wedge begins where this one ended; percentages summing to 1 close the
            // circle at 360.
            startAngle = startAngle + endAngle;
            //饼状图 end
            //文字区域
            mPaint.setStyle(Paint.Style.FILL);
            // Each legend row starts 50 px right of the inner circle and holds a 40x20 swatch with
            // a 5 px inset inner swatch; the name starts 5 px past the swatch, baseline 5 px above
            // its bottom.
            int l = (int) (mRectF.right + 50);
            int t = (int) mRectF.top + centerPoint;//以顶部为起点
            int r = l + 40;
            int b = t + 20;
            //矩形
            mPaint.setColor(data.outsideColor);
            mPaint.setAlpha(80);
            canvas.drawRect(l, t, r, b, mPaint);
            mPaint.setColor(data.insideColor);
            mPaint.setAlpha(100);
            canvas.drawRect(l + 5, t + 5, r - 5, b - 5, mPaint);
            //标识
            Point cPoint2 = new Point();//标识文字起点
            cPoint2.x = r+5;
            cPoint2.y = b - 5;
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setColor(data.markTextColor);
            mPaint.setTextSize(data.markTextSize);
            // This LEFT overrides the CENTER set just above, so the name starts at cPoint2.x.
            mPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(data.markName, cPoint2.x, cPoint2.y, mPaint);
            //y轴变化
            centerPoint += centerH;//高度变化
        }
    }

    private void drawView(Canvas canvas, RectF rect, float startAngle, float sweepAngle,
                          Paint mPaint)
    {
        mPaint.setStrokeJoin(Paint.Join.MITER);//结合处样式为锐角，强制锐利 ，相交处变尖
        mPaint.setStrokeCap(Paint.Cap.SQUARE);//形状为方形    Paint.Cap.BUTT(无),Paint.Cap.ROUND(圆形)
        // useCenter true fills a wedge back to the centre rather than an open arc.
        canvas.drawArc(rect, startAngle, sweepAngle, true, mPaint);
    }

    /**
     * 获取点A根据O点环绕旋转后的新坐标
     *
     * @param o     原点O的坐标
     * @param a     点A的坐标
     * @param angle 多少度
     */
    public static Point obtainRoationPoint(Point o, Point a, float angle)
    {
        // A zero angle returns the same Point object a, not a copy.
        if (angle == 0)
        {
            return a;
        }
        Point resultPoint = null;
        Point firstPoint = new Point();
        // The offset of A from O is turned into polar form: r is its length and degree its angle
        // in radians from +x toward +y.
        firstPoint.x = a.x - o.x;
        firstPoint.y = a.y - o.y;
        double degree = 0;
        resultPoint = new Point();
        double r = Math.sqrt(firstPoint.x * firstPoint.x + firstPoint.y * firstPoint.y);
        // A point at O has no direction, so O is returned unchanged.
        if (firstPoint.x == 0 && firstPoint.y == 0)
            return o;
        // Each branch adds its quadrant's base (0, π/2, π, 3π/2) to an asin of the component that
        // grows within that quadrant, giving an angle in [0, 2π).
        if (firstPoint.x >= 0 && firstPoint.y >= 0)
        {
            degree = Math.asin(firstPoint.y / r);
        } else if (firstPoint.x < 0 && firstPoint.y >= 0)
        {
            degree = Math.asin(Math.abs(firstPoint.x) / r) + Math.PI / 2;
        } else if (firstPoint.x < 0 && firstPoint.y < 0)
        {
            degree = Math.asin(Math.abs(firstPoint.y) / r) + Math.PI;
        } else if (firstPoint.x >= 0 && firstPoint.y < 0)
        {
            degree = Math.asin(firstPoint.x / r) + Math.PI / 2 * 3;
        }
        // Because screen y grows downward, adding degrees turns clockwise, matching drawArc;
        // offset (100,0) rotated by 90 becomes (0,100), straight below O.
        degree = degreeToRadian(radianToDegree(degree) + angle);
        resultPoint.x = (int) Math.round(r * Math.cos(degree));
        resultPoint.y = (int) Math.round(r * Math.sin(degree));
        resultPoint.x += o.x;
        resultPoint.y += o.y;
        return resultPoint;
    }

    public static double degreeToRadian(double degree)
    {
        return degree * Math.PI / 180;
    }

    /**
     * 计算饼状图分割后，每份的角度
     */
    private float endAngle(double percentage)
    {
        // 360 / (1 / p) equals 360 * p: 0.25 gives 90 degrees, and 0 gives 360 / Infinity, so 0
        // degrees.
        double degree = 360 / (1 / percentage);
        return (float) degree;
    }

    public static double radianToDegree(double radian)
    {
        return radian * 180 / Math.PI;
    }
    //=========================

    //==============================Entity
    public static class SectorEntity
    {
        /**
         * 默认背景颜色
         */
        public int outsideColor = Color.BLUE;
        /**
         * 内圈颜色
         */
        public int insideColor = Color.BLUE;
        /**
         * 默认百分比文字颜色
         */
        public int percentageColor = Color.WHITE;
        /**
         * 默认百分比的TextSize
         */
        public int percentageTextSize = 22;
        /**
         * 默认标识的Name
         */
        public String markName        = "标识";
        /**
         * 默认标识文字颜色
         */
        public int    markTextColor   = Color.BLACK;
        /**
         * 默认标识TextSize
         */
        public int    markTextSize    = 22;
        /**
         * 百分比
         */
        public double percentage;

        /**
         * 百分比的值
         */
        public String sum;
    }
    //======================================END
}
