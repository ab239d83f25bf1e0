/*
 * Basic user profile: id, name, type, company name and personal signature.
 */
package com.renvezo.serviceapp.entity;

public class User {
	public int		userId;
	public String	userName;
	public int		userType;
	public String	userCompanyName;
	public String signature;// 个性签名
}
