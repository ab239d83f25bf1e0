/*
 * transform takes the shorter side of the source as the output square and gets a square bitmap
 * from the pool, or creates one. It paints a circle filled by a shader of the source, shifted so
 * the source's centre lines up with the square's centre. getId returns a fixed key because the
 * transformation has no settings.
 */
package com.renvezo.serviceapp.view.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * Glide 3 transformation that crops the centre square of a bitmap and cuts it to a circle, for
 * round avatars. The result bitmap is taken from (and the source left to) the shared pool.
 */
public class CropCircleTransformation implements Transformation<Bitmap> {

    private final BitmapPool mBitmapPool;

    public CropCircleTransformation(BitmapPool pool) {
        mBitmapPool = pool;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap bitmap = mBitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
        // The pool may hold no bitmap of this size and config, so null leads to a freshly created
        // one.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // E.g. a 300x200 source gives size 200 and a shift of (-50, 0), so the middle 200x200 of
        // the source shows.
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        float radius = size / 2f;
        // The radius is half the side, so the circle touches all four edges and only the corners
        // are left outside it.
        new Canvas(bitmap).drawCircle(radius, radius, radius, paint);
        // Wrapping the bitmap with the pool lets Glide return it to that pool when the resource is
        // released.
        return BitmapResource.obtain(bitmap, mBitmapPool);
    }

    @Override
    public String getId() {
        return "CropCircleTransformation()";
    }
}
