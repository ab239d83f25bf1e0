/*
 * Wraps one shared Gson instance for turning objects into JSON and back; the Type overload serves
 * generic targets such as lists, whose element type a Class can't carry.
 */
package com.renvezo.serviceapp.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 转换：对象、列表与 JSON 字符串互转；列表等泛型用 TypeToken 的 Type
 */
public class JsonUtils {

    private static final Gson sGson = new Gson();

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return sGson.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return sGson.fromJson(json, type);
    }
}
