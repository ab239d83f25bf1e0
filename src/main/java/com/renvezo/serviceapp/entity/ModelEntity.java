package com.renvezo.serviceapp.entity;

//单个批次的   饲料消耗  模型
public class ModelEntity {

    /**
     * dayWeight :日重
     * weight : 体重
     * dayAge : 日龄
     * feedNum : 耗料量
     * feedMeatRate : 料肉比
     */

    public double dayWeight;
    public double weight;
    public double dayAge;
    public double feedNum;
    public double feedMeatRate;
}
