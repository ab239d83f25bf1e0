/*
 * Formats millisecond times and Date objects with a pattern, and parses text back to milliseconds;
 * each call creates its own SimpleDateFormat with Locale.CHINA.
 */
package com.renvezo.serviceapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳、日期和字符串的互转
 */
public class TimeUtils {

    public static String millis2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 解析失败返回 -1
     */
    public static long string2Millis(String time, String pattern) {
        try {
            // parse reads from the start of time and ignores any trailing text after a match.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
