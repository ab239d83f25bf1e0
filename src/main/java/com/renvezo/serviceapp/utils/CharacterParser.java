/*
 * Turns Chinese text into toneless lower-case pinyin one character at a time through spell().
 * spell() first tries a fixed table of readings for a leading character, then passes characters in
 * the basic CJK range to pinyin4j, and returns everything else unchanged. getSelling joins the
 * full syllables and getFirstSpell joins their first letters; both use the one static format set
 * in the static block.
 */
package com.renvezo.serviceapp.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.HashMap;
import java.util.Map;

/**
 * 汉字转拼音（小写、不带声调），用于 A-Z 排序、分组和拼音搜索；非汉字原样保留
 */
public class CharacterParser {

    private static final CharacterParser sInstance = new CharacterParser();
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    /**
     * 多音字作姓氏（或常见地名开头，如重庆、长沙）时的读音，只用于第一个字
     */
    private static final Map<Character, String> SURNAMES = new HashMap<>();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as the letter v, so the syllables contain only plain letters.
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
        String[] pairs = {"曾zeng", "单shan", "解xie", "仇qiu", "朴piao", "区ou", "查zha", "覃qin", "乐yue",
                "秘bi", "缪miao", "种chong", "重chong", "长chang", "召shao", "员yun", "繁po", "薄bo", "柏bai"};
        for (String p : pairs) {
            // Each entry is one character followed by its reading, so charAt(0) is the key and the
            // rest is the value.
            SURNAMES.put(p.charAt(0), p.substring(1));
        }
    }

    public static CharacterParser getInstance() {
        return sInstance;
    }

    /**
     * 整串转拼音，如 "曾小明" -> "zengxiaoming"，"Tom1" -> "Tom1"；null 返回 ""
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            // Only index 0 counts as first, so a table character later in the string gets
            // pinyin4j's reading instead.
            sb.append(spell(chs.charAt(i), i == 0));
        }
        return sb.toString();
    }

    /**
     * 每个字取拼音首字母（缩写），如 "张三" -> "zs"；非汉字原样保留
     */
    public static String getFirstSpell(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            String s = spell(chs.charAt(i), i == 0);
            sb.append(s.isEmpty() ? "" : s.substring(0, 1));
        }
        // trim drops spaces kept from the input, e.g. " 张三 " gives " zs " and then "zs".
        return sb.toString().trim();
    }

    private static String spell(char c, boolean first) {
        if (first && SURNAMES.containsKey(c)) {
            return SURNAMES.get(c);
        }
        if (c < 0x4E00 || c > 0x9FA5) {
            return String.valueOf(c);
        }
        try {
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            // For a character with several readings, the first one pinyin4j returns is used; with
            // no reading, the character is kept as it is.
            return pinyins == null || pinyins.length == 0 ? String.valueOf(c) : pinyins[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return String.valueOf(c);
        }
    }
}
