/*
 * Creates and locates files for photos and chat media: a camera output file in the app's external
 * pictures folder, and named or temporary files in the cache folder. Cache paths come from the
 * application Context held by ContextUtil, so ContextUtil.init must run before getCacheFilePath,
 * isCacheFileExist, getTempFile or createFile.
 */
package com.renvezo.serviceapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件工具：拍照临时文件、聊天媒体（语音、视频、缩略图）的缓存文件
 */
public class FileUtils {

    public enum FileType {
        AUDIO
    }

    /**
     * 拍照用的临时文件，放在应用的外部图片目录（相机应用要能写入），没有外部存储时放缓存目录
     */
    public static File createTmpFile(Context context) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Falls back to the cache folder when external storage is unavailable (dir is null) or the
        // folder can't be created.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            dir = context.getCacheDir();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        // createTempFile puts a random number between prefix and suffix, so two photos taken in
        // the same second still get different files.
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", dir);
    }

    /**
     * 缓存目录下的文件路径，文件名为空时返回 ""（如视频缩略图的 uuid 还没有时）
     */
    public static String getCacheFilePath(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        return new File(ContextUtil.getContext().getCacheDir(), fileName).getAbsolutePath();
    }

    public static boolean isCacheFileExist(String fileName) {
        return !TextUtils.isEmpty(fileName) && new File(getCacheFilePath(fileName)).exists();
    }

    public static boolean fileIsExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * 缓存目录下的临时文件（如收到的语音数据），出错返回 null
     */
    public static File getTempFile(FileType type) {
        try {
            File file = File.createTempFile(type.toString(), null, ContextUtil.getContext().getCacheDir());
            // The file is registered for deletion only when the VM exits normally.
            file.deleteOnExit();
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 把位图存成缓存目录下的 PNG（视频缩略图），返回路径，失败返回 ""
     */
    public static String createFile(Bitmap bitmap, String fileName) {
        String path = getCacheFilePath(fileName + ".png");
        try (OutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return path;
        } catch (IOException e) {
            return "";
        }
    }
}
