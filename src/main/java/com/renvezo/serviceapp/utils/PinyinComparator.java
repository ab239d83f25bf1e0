/*
 * Orders List6s entries by sortLetters with "☆" first, then "#", then natural string order; for
 * example B, #, ☆, A sorts to ☆, #, A, B.
 */
package com.renvezo.serviceapp.utils;

import com.renvezo.serviceapp.entity.List6s;

import java.util.Comparator;

public class PinyinComparator implements Comparator<List6s> {
    @Override
    public int compare(List6s lhs, List6s rhs) {
        // The equality check comes first, so two "☆" entries or two "#" entries compare as 0.
        if (lhs.sortLetters.equals(rhs.sortLetters)) {
            return 0;
        }
        if (lhs.sortLetters.equals("☆")) {
            return -1;
        } else if (rhs.sortLetters.equals("☆")) {
            return 1;
        }
        if (lhs.sortLetters.equals("#")) {
            return -1;
        } else if (rhs.sortLetters.equals("#")) {
            return 1;
        } else {
            return lhs.sortLetters.compareTo(rhs.sortLetters);
        }
    }
}
