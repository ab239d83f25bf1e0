/*
 * Converts between date text, millisecond timestamps and Calendar values, and picks the time
 * labels for chat and message lists. Every parse or format builds its own SimpleDateFormat with
 * Locale.CHINA, so no formatter is shared between calls or threads. All day checks go through
 * isSameDay, which compares year and day of year in the device's default time zone; isToday,
 * getIntervalDays and msgTimeFormat are built on it.
 */
package com.renvezo.serviceapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：字符串与日期互转、相差天数、聊天和消息列表的时间显示
 */
public class DateUtil {

    /**
     * 按格式解析，解析失败返回 null
     */
    public static Date str2Date(String str, String format) {
        if (str == null) {
            return null;
        }
        try {
            // DateFormat.parse reads from the start of str and ignores any text after a match, so
            // "2021-03-07 10:00" parsed with "yyyy-MM-dd" still gives 7 March.
            return new SimpleDateFormat(format, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 按格式解析成 Calendar，解析失败返回 null
     */
    public static Calendar str2Calendar(String str, String format) {
        Date date = str2Date(str, format);
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 两个 yyyy-MM-dd 日期相差的天数（endDate - beginDate），月日可不补零，如 "2021-3-7"；
     * 如入场日 2021-02-15 到死亡日 2021-3-7 为 20 天。解析失败返回 0
     */
    public static long getDaySub(String beginDate, String endDate) {
        Date begin = str2Date(beginDate, "yyyy-MM-dd");
        Date end = str2Date(endDate, "yyyy-MM-dd");
        if (begin == null || end == null) {
            return 0;
        }
        // 按整天四舍五入，避开夏令时切换带来的一小时误差
        return Math.round((end.getTime() - begin.getTime()) / (24 * 3600 * 1000.0));
    }

    /**
     * 毫秒时间戳（文字形式）按格式显示，如 "yyyy-MM-dd HH:mm:ss"；已是日期文字（不是数字）的原样返回
     */
    public static String getTimeStr(String time, String format) {
        try {
            // A null time also makes parseLong throw NumberFormatException, so null comes back as
            // "".
            return format(Long.parseLong(time), format);
        } catch (NumberFormatException e) {
            return StringUtils.nullToEmpty(time);
        }
    }

    public static boolean isToday(long time) {
        return isSameDay(time, System.currentTimeMillis());
    }

    /**
     * 两条消息是否不在同一天（前后顺序不限）；聊天列表只在每天第一条消息上显示时间
     */
    public static boolean getIntervalDays(long time1, long time2) {
        // Returns a boolean, not a count: true for any two times on different calendar days, even
        // minutes apart across midnight.
        return !isSameDay(time1, time2);
    }

    /**
     * 日期和时分，如 "2019-04-12 12:02"
     */
    public static String getDateTimeString(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 时分，如 "12:02"
     */
    public static String gethour_minString(long time) {
        return format(time, "HH:mm");
    }

    /**
     * 消息列表的时间：今天显示时分，昨天显示"昨天"，更早显示日期
     */
    public static String msgTimeFormat(long time) {
        if (isToday(time)) {
            return gethour_minString(time);
        }
        Calendar yesterday = Calendar.getInstance();
        // Subtracting a calendar day rather than 24 hours keeps the date right at month and year
        // ends, e.g. 1 March becomes the last day of February.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (isSameDay(time, yesterday.getTimeInMillis())) {
            return "昨天";
        }
        return format(time, "yyyy-MM-dd");
    }

    private static String format(long time, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
    }

    private static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // Year is checked too, because the same day of year, such as 5 March, recurs every year.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
