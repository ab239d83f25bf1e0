/*
 * Drug name paired with a quantity, and the quantity is kept as text.
 */
package com.renvezo.serviceapp.entity;

/**
 * 用于显示选择快捷操作和疫苗里面的药品
 */
public class drugN {
    public String drugName;
    public String num;

}
