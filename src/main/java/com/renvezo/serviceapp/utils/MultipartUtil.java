/*
 * Builds the part maps for multipart uploads: text fields become text/plain bodies, and each
 * existing file becomes a body keyed with its file name. Both public methods go through putFile,
 * which skips missing files and picks a media type from the file extension.
 */
package com.renvezo.serviceapp.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 组装 Retrofit @PartMap 的上传参数：文字字段为 text/plain 部分，文件为带文件名的部分。
 * 几个文件共用一个字段名（如 "files"），所以文件的键写成 files"; filename="xxx.jpg，
 * 由 Retrofit 拼成 Content-Disposition: form-data; name="files"; filename="xxx.jpg"，键也就各不相同
 */
public class MultipartUtil {

    /**
     * 文字字段 params 加上 paths 中的每个文件（字段名 fileKey），在订阅时读取组装；
     * 路径为空或文件不存在的跳过
     */
    public static Observable<Map<String, RequestBody>> getFilesRequestBodyObservableByPaths(
            Context context, List<String> paths, Map<String, String> params, String fileKey) {
        // fromCallable defers the work until subscription, so the file checks run on the
        // subscribing thread and any exception arrives as onError.
        return Observable.fromCallable(() -> {
            Map<String, RequestBody> parts = new HashMap<>();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    parts.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain"), entry.getValue()));
                }
            }
            if (paths != null) {
                for (String path : paths) {
                    putFile(parts, path, fileKey);
                }
            }
            return parts;
        });
    }

    /**
     * 单个文件（聊天语音、视频），字段名 fileKey
     */
    public static Map<String, RequestBody> getFilesBody(String path, String fileKey) {
        Map<String, RequestBody> parts = new HashMap<>();
        putFile(parts, path, fileKey);
        return parts;
    }

    private static void putFile(Map<String, RequestBody> parts, String path, String fileKey) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        File file = new File(path);
        // Guessed from the name only, e.g. "a.jpg" gives image/jpeg; an unknown extension gives
        // null and falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
        // With fileKey "files" and a.jpg the key is files"; filename="a.jpg. Two paths with the
        // same file name give the same key, so the later one replaces the earlier.
        parts.put(fileKey + "\"; filename=\"" + file.getName(), body);
    }
}
