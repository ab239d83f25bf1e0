/*
 * Contact entry for a list grouped by firstLetter, with avatar, nickname and numeric id.
 */
package com.renvezo.serviceapp.entity;

public class SortModel {

			public String avatar;
			public String suoxie;
			public String nickname;
			/**
			 * 该用户的id值
			 */
			public int id;
			public String timUserSig;
			/**
			 * 显示数据拼音的首字母
			 */
			public String firstLetter;
}
