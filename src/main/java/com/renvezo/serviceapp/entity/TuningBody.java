/*
 * Request body for a teach event: testicular size and weight, stand stability, penis size, libido
 * grade, date, result, failure cause, staff ids and ear tag. Only testicularSize starts as an
 * empty string; the other strings start null.
 */
package com.renvezo.serviceapp.entity;

public class TuningBody {
	public int		pigId;
	public String	teachType;
	/**
	 * 睾丸大小
	 */
	public String	testicularSize="";
	/**
	 * 睾丸重量
	 */
	public String	testicularWeight;
	/**
	 * 站浆稳定性
	 */
	public String	standStablity;
	/**
	 * 阴茎大小
	 */
	public String	penisSize;
	/**
	 * 性欲工评分（等级）
	 */
	public String	ehgs;
	public String	teachDate;
	public String	teachResult;
	public String	notes;
	public String   minValidDate;
	public String   maxValidDate;
	public int	failuerCause;
	public int employeeId;
	public int worker;
	public String earBrand;
}
