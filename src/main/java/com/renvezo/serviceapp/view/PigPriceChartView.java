/*
 * Draws a fixed-height line chart of up to seven prices. It shows date labels under the x axis,
 * four value labels beside the y axis, dashed grid and drop lines, and ringed points joined by
 * segments. setInfo fills XLabel, Xdata and YLabel and derives Ymax, which getDYPoint uses to turn
 * a value into a pixel height above the origin. onMeasure fits the x axis to the screen width, and
 * onDraw paints everything from these public fields; setInfo's invalidate triggers the redraw.
 */
package com.renvezo.serviceapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.PigPriceRangeEntity;
import com.renvezo.serviceapp.utils.ScreenUtils;
import com.renvezo.serviceapp.utils.SizeUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PigPriceChartView extends View {
    private Context mContext;
    // 原点位置坐标
    public int XPoint = 80;
    /**
     * Canvas y grows downward, so value heights are subtracted from YPoint; 520 leaves room for x
     * labels within the fixed 560 px height.
     */
    public int YPoint = 520;
    /**
     * Pixel step between neighbouring points; onMeasure recomputes it.
     */
    public int XScale = 110;

    // 图形长和宽
    public int XLength = 780;
    public int YLength = 480;

    // 显示标签
    public String[] XLabel = {"0-0", "0-0", "0-0", "0-0", "0-0", "0-0", "0-0"};
    /**
     * Four y labels from bottom to top, filled by setInfo.
     */
    public double[] YLabel = {0, 0, 0, 0};
    public double[] Xdata = {0, 0, 0, 0, 0, 0, 0};
    /**
     * Top of the value scale; it stays 0 when there is no data.
     */
    private double Ymax;

    public PigPriceChartView(Context context) {
        super(context);
        mContext = context;
    }

    @SuppressWarnings("unused")
    public PigPriceChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * XLabel and Xdata have seven slots, so the list is expected to hold at most seven entries.
     */
    public void setInfo(List<PigPriceRangeEntity> price) {
        double ymax = 0;
        double ymin = 0;
        // Slots the new series does not fill are cleared, so no point of an earlier one stays.
        Arrays.fill(XLabel, "0-0");
        Arrays.fill(Xdata, 0);
        if (price!= null && price.size() > 0) {
            for (int i = 0; i < price.size(); i++) {
                PigPriceRangeEntity pigPriceRangeEntity = price.get(i);
                // Keeps the second and third dash-separated parts, so a year-month-day string
                // shows as month-day.
                String[] quotedDates = pigPriceRangeEntity.getQuotedDate().split("-");
                XLabel[i] = quotedDates[1] + "-" + quotedDates[2];
                Xdata[i] = decimalDouble(pigPriceRangeEntity.getPrice());
                double vial = pigPriceRangeEntity.getPrice();
                // The first price seeds both extremes, and later prices only widen them.
                if (i == 0) {
                    ymax = vial;
                    ymin = ymax;
                }
                if (vial > ymax) {
                    ymax = vial;
                }
                if (vial < ymin) {
                    ymin = vial;
                }
            }
        }
        // The range is split into thirds for the two middle labels. E.g. prices 10, 13 and 16 give
        // ymin 10 and gap 2, so the labels are 9 (ymin lowered by 1 while that stays positive),
        // 12, 14, and Ymax is 10 + 6 + 3 = 19.
        double gap = (ymax - ymin) / 3;
        if (ymin - 1 > 0) {
            YLabel[0] = decimalDouble(ymin - 1);
        } else {
            YLabel[0] = decimalDouble(ymin);
        }
        YLabel[1] = decimalDouble(ymin + gap);
        YLabel[2] = decimalDouble(ymin + 2 * gap);
        // With no data both extremes are 0, so Ymax is 0; equal nonzero prices give gap 0 and Ymax
        // = ymin + 3.
        if (gap == 0 && ymin == 0) {
            YLabel[3] = decimalDouble(ymin + 3 * gap);
            Ymax = 0;
        } else {
            Ymax = decimalDouble(ymin + 3 * gap + 3);
            YLabel[3] = decimalDouble(Ymax);
        }
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int margin = 20;
        XPoint = margin * 3;
        // Based on the screen width, not the measured width. E.g. a 1080 px screen where 40 dp is
        // 120 px gives 1080 - 120 - 120 = 840.
        XLength = ScreenUtils.getScreenWidth(mContext) - XPoint * 2 - SizeUtils.dp2px(mContext, 40);
        // 840 / 8.5 truncates to 98, and XLength becomes 8 * 98 = 784, so the axis spans a whole
        // number of steps.
        XScale = (int) (XLength / 8.5);
        XLength = XScale * 8;
        // Height is always 560 px, whatever the parent allows.
        setMeasuredDimension(widthSpecSize, 560);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint line = new Paint();
        line.reset();
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(2);
        line.setAntiAlias(true);
        line.setColor(Color.BLACK);
        line.setTextSize(22);

        Paint text = new Paint();
        text.reset();
        text.setStyle(Paint.Style.STROKE);
        text.setAntiAlias(true);
        text.setColor(Color.BLACK);
        text.setTextSize(24);

        Paint outCircle = new Paint();
        outCircle.reset();
        outCircle.setStyle(Paint.Style.STROKE);
        outCircle.setAntiAlias(true);
        outCircle.setColor(ContextCompat.getColor(mContext, R.color.color_6fba2c));

        Paint inCircle = new Paint();
        inCircle.reset();
        inCircle.setStyle(Paint.Style.STROKE);
        inCircle.setAntiAlias(true);
        inCircle.setColor(ContextCompat.getColor(mContext, R.color.color_ffffff));

        Paint cutLine = new Paint();
        cutLine.reset();
        cutLine.setStyle(Paint.Style.STROKE);
        cutLine.setColor(ContextCompat.getColor(mContext, R.color.color_dcd1c7));
        cutLine.setStrokeWidth(1);
        cutLine.setAntiAlias(true);
        cutLine.setPathEffect(new DashPathEffect(new float[]{2, 4, 2, 4}, 1));

        // y
        canvas.drawLine(XPoint, YPoint - YLength, XPoint, YPoint, line);
        for (int i = 0; i < YLabel.length + 0; i++) {
            try{
            // Right-aligns each label 5 px left of the axis, at the height of its value.
            int yLabelLength = getTextWidth("" + YLabel[i], text) + 5;
            int dyPoint = getDYPoint(YLabel[i]);
            canvas.drawText("" + YLabel[i], XPoint - yLabelLength, YPoint - dyPoint + 5,
                    text);
            }catch (Exception e){
            }
        }
        // y轴箭头
        canvas.drawLine(XPoint, YPoint - YLength, XPoint - 3, YPoint - YLength
                + 6, line);
        canvas.drawLine(XPoint, YPoint - YLength, XPoint + 3, YPoint - YLength
                + 6, line);
        // y轴分割线
        for (int i = 0; i * 25 < YLength - 20; i++) {
            Path path = new Path();
            path.moveTo(XPoint + 2, YPoint - i * 25);
            path.lineTo(XPoint + XLength - 15, YPoint - i * 25);
            canvas.drawPath(path, cutLine);
        }
        // x
        canvas.drawLine(XPoint, YPoint, XPoint + XLength, YPoint, line);
        // Loops while i * XScale < XLength, which is eight passes for XLength = 8 * XScale; the
        // arrays hold seven, so the catch ends the extra pass.
        for (int i = 0; i * XScale < XLength; i++) {
            try{
            int xLabelLength = getTextWidth("" + XLabel[i], text);
            // Point i sits at XPoint + XScale * (i + 1), so the first point is one step right of
            // the y axis.
            canvas.drawText(XLabel[i], (XPoint + XScale * (i + 1))
                    - (xLabelLength / 2), YPoint + 25, text);
            // 画点
            canvas.drawCircle(XPoint + XScale * (i + 1), YPoint - getDYPoint(Xdata[i]), 8, outCircle);
            // 画内点
            canvas.drawCircle(XPoint + XScale * (i + 1), YPoint - getDYPoint(Xdata[i]), 6, inCircle);
            // 画线
            if (Xdata[i] != 0) {
                Path path = new Path();
                path.moveTo(XPoint + XScale * (i + 1), YPoint);
                // The drop line ends 8 px below the point, at the outer circle's edge, and is
                // drawn only for nonzero values.
                path.lineTo(XPoint + XScale * (i + 1), YPoint - getDYPoint(Xdata[i]) + 8);
                canvas.drawPath(path, cutLine);
            }
            // 画折线线
            canvas.drawLine(XPoint + XScale * (i + 1) + 8, YPoint - getDYPoint(Xdata[i]), XPoint + XScale * (i + 2) - 8, YPoint - getDYPoint(Xdata[i + 1]), line);
            }catch (Exception e){
                // For the last point, Xdata[i + 1] is out of range, so the segment call throws and
                // lands here after that point's circles are drawn. Segments are inset 8 px at both
                // ends to meet the circle edges.
                continue;
            }
        }
        // x轴箭头
        canvas.drawLine(XPoint + XLength, YPoint, XPoint + XLength - 6,
                YPoint - 3, line);
        canvas.drawLine(XPoint + XLength, YPoint, XPoint + XLength - 6,
                YPoint + 3, line);

    }

    // 转换y坐标
    private int YCoord(String string) {
        int y = -999;
        try {
            y = Integer.parseInt(string);
        } catch (Exception e) {
            return y;
        }
        try {
            y = YPoint - (y * 0  / Integer.parseInt("" + YLabel[1]));
        } catch (Exception e) {
            return y;
        }
        return y;
    }

    // 获取文字长度
    public int getTextWidth(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // left plus width gives the right edge of the text bounds, so any leading offset is
        // counted in the width.
        int width = bounds.left + bounds.width();
        return width;
    }

    // 获取文字的高度
    public int getTextHeight(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int height = bounds.bottom + bounds.height();
        return height;
    }

    /**
     * Rounds to at most two decimals by formatting and parsing the text back, e.g. 3.14159 becomes
     * 3.14.
     */
    public double decimalDouble(double p) {
        DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
        double value = Double.valueOf(df.format(p));
        return value;
    }

    /**
     * Maps a value onto YLength - 30 pixels: with 480 and Ymax 19, a value of 19 gives 450 and 9.5
     * gives 225. When Ymax is 0, a zero value divides to NaN, which the int cast turns into 0, so
     * points rest on the axis.
     */
    public int getDYPoint(double value) {

        return (int) (value / Ymax * (YLength - 30));

    }
}
