/*
 * Null-safe string helpers for display, a loose equality for ids, checks for phone numbers and
 * 18-digit ID numbers, and the names of the three registration identities.
 */
package com.renvezo.serviceapp.utils;

/**
 * 字符串工具：显示用的空值处理、手机号和身份证号校验、身份名称
 */
public class StringUtils {

    /**
     * 18 位身份证前 17 位的加权因子
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * 加权和除以 11 的余数对应的校验码
     */
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * 显示用：null 返回 ""，否则原样返回（调用处直接 setText）
     */
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * null、空串或只有空白字符
     */
    public static boolean isTrimEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 两个值都为 null，或字符串形式相同（仓库 id 可能是数字也可能是字符串）
     */
    public static boolean equals(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        // Compares text forms, so the number 5 and the string "5" are equal.
        return String.valueOf(a).equals(String.valueOf(b));
    }

    /**
     * 11 位手机号：1 开头，第二位 3-9
     */
    public static boolean isPhoneNumber(String phone) {
        // matches needs the whole string to fit, so spaces or a leading +86 fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 18 位身份证号：前 17 位数字，末位为按 GB 11643 算出的校验码（X 可小写）
     */
    public static boolean isSignCard(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each of the first 17 digits is multiplied by its weight; seventeen 1s give a sum of
            // 100.
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // 100 % 11 is 1, which maps to '0', so "11111111111111111" followed by 0 passes.
        return ID_CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /**
     * 注册时选的身份：1 管理者，2 兽医，3 技术员，其他为空
     */
    public static String identityName(int tag) {
        switch (tag) {
            case 1:
                return "管理者";
            case 2:
                return "兽医";
            case 3:
                return "技术员";
            default:
                return "";
        }
    }
}
