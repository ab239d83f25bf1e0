/*
 * Draws the image into an offscreen layer, then draws a cached alpha mask over it with DST_IN, so
 * only pixels under the mask's opaque shape remain when the layer is restored. setType and
 * setRoundBorderRadius drop the mask. onDraw rebuilds it when it is missing or no longer matches
 * the view size.
 */
package com.renvezo.serviceapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * An ImageView whose picture is cut to a circle (TYPE_CIRCLE) or to a rectangle with round
 * corners (TYPE_ROUND, the default, radius 10dp) by masking it with a DST_IN xfermode.
 */
public class XCRoundImageViewByXfermode extends ImageView {

    public static final int TYPE_CIRCLE = 1;
    public static final int TYPE_ROUND = 2;

    /**
     * Any value other than TYPE_CIRCLE draws the rounded rectangle.
     */
    private int mType = TYPE_ROUND;
    private int mRoundBorderRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mMask;

    public XCRoundImageViewByXfermode(Context context) {
        this(context, null);
    }

    public XCRoundImageViewByXfermode(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stored in pixels; setRoundBorderRadius converts its dp argument with the same helper.
        mRoundBorderRadius = dp(10);
    }

    public void setType(int type) {
        if (mType != type) {
            mType = type;
            // Dropping the mask makes the next onDraw rebuild it with the new shape.
            mMask = null;
            invalidate();
        }
    }

    /**
     * The radius is in dp.
     */
    public void setRoundBorderRadius(int radius) {
        int px = dp(radius);
        if (mRoundBorderRadius != px) {
            mRoundBorderRadius = px;
            mMask = null;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no picture or no size there is nothing to mask, and createBitmap rejects a zero
        // size, so the plain ImageView drawing is used.
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        // The layer confines DST_IN to the image just drawn, so what lies behind the view is not
        // cut away as well.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        if (mMask == null || mMask.getWidth() != getWidth() || mMask.getHeight() != getHeight()) {
            mMask = createMask();
        }
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mMask, 0, 0, mPaint);
        mPaint.setXfermode(null);
        canvas.restoreToCount(layer);
    }

    private Bitmap createMask() {
        Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (mType == TYPE_CIRCLE) {
            // A centred circle whose diameter is the shorter side. E.g. a 200x120 view gets radius
            // 60 at (100, 60), leaving the left and right ends transparent.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        } else {
            canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), mRoundBorderRadius, mRoundBorderRadius, paint);
        }
        return mask;
    }

    /**
     * Truncates, e.g. 10dp at density 1.5 gives 15px; at 2.75, 27.5 becomes 27.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
