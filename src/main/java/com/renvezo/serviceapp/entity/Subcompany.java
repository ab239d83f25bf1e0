/*
 * Selectable subcompany entry; isSelect tracks whether it is chosen.
 */
package com.renvezo.serviceapp.entity;

public class Subcompany {
	public String name;
	public int id;
	public boolean isSelect;

}
