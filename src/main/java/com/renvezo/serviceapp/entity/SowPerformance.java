package com.renvezo.serviceapp.entity;

/**
 * Per-parity record of one sow, joining breeding, farrowing and weaning figures.
 */
public class SowPerformance {
    //    耳牌号
    public String earBrand;
    //    窝数
    public int    parity;
    //    公猪耳牌号1
    public String breedBoarEarBrand1;
    //    公猪耳牌号2
    public String breedBoarEarBrand2;
    //    配种日期
    public String breedDate;
    //   预产期
    public String deliveryDate;
    //    健仔数
    public int    healthPigs;
    //    出生体重
    public double    alivePigsWeight;

    //    母猪品系id
    public int    breedId;
    //    断奶猪数
    public int    weanNum;
    //    死仔数
    public int    deadPigs;
    //    畸形猪数
    public int    mutantPigs;
    //    弱仔数
    public int    weakPigs;
    //    木乃伊数
    public int    mummyPigs;
    //    上下架猪数
    public int    npd;
    //    断奶体重
    public double weanWeight;
    //    断奶日期
    public String weanDate;
    //    公猪猪数
    public int    maleAlivePigs;
    //    母猪猪数
    public int    femailAlivePigs;
    //    黑仔数
    public int    blackPigs;
    //    妊检结果
    public int    pregnancyResult;
    //    妊检日期
    public String pregnancyDate;
    //    品系名称
    public String breedName;
    //    上板数
    public int    boardIn;
    //    下板数
    public int    boardOut;

}
