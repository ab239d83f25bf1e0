/*
 * Chains two comparators: the second is consulted only when the first returns 0, so it orders the
 * items inside each group the first one forms.
 */
package com.renvezo.serviceapp.utils;

import java.util.Comparator;

/**
 * 组合排序：先按第一个比较器（如猪场名首字母）分组，相同时再按第二个（如人名首字母）排序
 */
public class GroupComparator<T> implements Comparator<T> {

    private final Comparator<T> mFirst;
    private final Comparator<T> mSecond;

    public GroupComparator(Comparator<T> first, Comparator<T> second) {
        this.mFirst = first;
        this.mSecond = second;
    }

    @Override
    public int compare(T lhs, T rhs) {
        int result = mFirst.compare(lhs, rhs);
        return result != 0 ? result : mSecond.compare(lhs, rhs);
    }
}
