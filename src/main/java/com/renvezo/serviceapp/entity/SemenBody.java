/*
 * Request body for a semen collection record. Quality readings are pre-filled with defaults, so
 * only the pig, dates, staff, ear tag and notes must be set before sending.
 */
package com.renvezo.serviceapp.entity;

public class SemenBody {
	public int		pigId;
	public String	semenCollectionDate;
	public String	minValidDate;
	public String	maxValidDate;
	public String	notes;
	public int		semenCollectionType	= 1; //射精方式
	/**
	 * Measurements are strings such as "200" and "90.00", so they are sent exactly as written,
	 * with no numeric formatting.
	 */
	public String	semenQty			= "200";
	public String	anhNum				= "0";
	public String	spermMotility		= "90.00";
	public String	spermDensity		= "4";
	public String	abnormationRate		= "2.00"; //畸形率
	public String	cohesion			= "2"; //聚集
	public String	odour				= "4"; //气味
	public String	color				= "9"; //颜色
	public String	spec				= "0"; //规格
	public int analust =0;
	public int employeeId;
	public int worker;
	public String earBrand;
}
