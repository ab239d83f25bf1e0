/*
 * Orders List6s entries by companysortLetters with the same precedence as PinyinComparator: "☆"
 * before "#", and every other key falls back to String.compareTo.
 */
package com.renvezo.serviceapp.utils;

import com.renvezo.serviceapp.entity.List6s;

import java.util.Comparator;

/**
 * 猪场名字排序
 */
public class PinyinNameComparator implements Comparator<List6s> {
    @Override
    public int compare(List6s lhs, List6s rhs) {
        // Returning 0 for equal keys keeps two "☆" entries from each claiming to come first, which
        // would break the comparator contract.
        if (lhs.companysortLetters.equals(rhs.companysortLetters)) return 0;
        if (lhs.companysortLetters.equals("☆")) {
            return -1;
        } else if (rhs.companysortLetters.equals("☆")) {
            return 1;
        }
        if (lhs.companysortLetters.equals("#")) {
            return -1;
        } else if (rhs.companysortLetters.equals("#")) {
            return 1;
        } else {
            return lhs.companysortLetters.compareTo(rhs.companysortLetters);
        }
    }
}
