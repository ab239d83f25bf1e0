/*
 * Stock figures for one feed: the current storage amount and this month's purchases.
 */
package com.renvezo.serviceapp.entity;

public class Storage {
	public int feedId;
	public String feedName;
	/**
	 * 库存（析X形式）
	 */
	public double storageNum;
	/**
	 * 本月购进
	 */
	public double totalPurchase;
}
