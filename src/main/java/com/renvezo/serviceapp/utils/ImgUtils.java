/*
 * Reads an image file at a reduced power-of-two size and saves bitmaps as new JPEG files in the
 * cache folder.
 */
package com.renvezo.serviceapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片工具：发送前缩小图片并另存
 */
public class ImgUtils {

    /**
     * 长边的上限（像素）
     */
    private static final int MAX_SIDE = 1280;

    /**
     * 按 2 的倍数缩小读入，使长边不超过 1280；读不出图片返回 null
     */
    public static Bitmap resizesBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills in only the dimensions in options; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Integer halving until the long side fits: for 4000×3000 the long side goes 4000, 2000,
        // then 1000 ≤ 1280, so sample ends at 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 存成缓存目录下的 JPEG（每次一个新文件），返回路径，失败返回 ""
     */
    public static String saveImgFile(Context context, Bitmap bitmap) {
        try {
            // createTempFile picks a random name, so each call writes a new file and earlier ones
            // stay in the cache.
            File file = File.createTempFile("IMG_", ".jpg", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
