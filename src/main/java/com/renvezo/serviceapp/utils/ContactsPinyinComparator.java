/*
 * Orders SortModel entries ascending by the natural order of their firstLetter field.
 */
package com.renvezo.serviceapp.utils;

import com.renvezo.serviceapp.entity.SortModel;

import java.util.Comparator;

public class ContactsPinyinComparator implements Comparator<SortModel>{

	public int compare(SortModel o1, SortModel o2) {
		//按字母顺序排列
		return o1.firstLetter.compareTo(o2.firstLetter);
	}
}
