/*
 * Edit payload for one reminder: id, repeat and remind settings, dates and content.
 */
package com.renvezo.serviceapp.entity;

public class WholeEditBody {

	public int		id;
	public int		repeatType;
	public int		companyId;
	public String	eventDate;
	public int		remindType;
	public String	remindDate;
	public String	content;
}
