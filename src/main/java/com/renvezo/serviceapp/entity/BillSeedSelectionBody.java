package com.renvezo.serviceapp.entity;

/**
 * Seed selection body; it is not Parcelable and all strings start as null.
 */
public class BillSeedSelectionBody {
    public int employeeId;//员工Id	是	不限	不限	无
    public int pigId;//	猪Id	否	不限	不限	无
    public int inSwineryId;//接收猪场	否	不限	不限	无
    public String inPigHouseId;//接收栋舍	否	不限	不限	无
    public String inPigpenId;//接收猪舍	否	不限	不限	无
    /**
     * Per the field note, 0 moves the pig to the pending pool and 1 to the sales pool.
     */
    public String seedSelectionType;//选种类型	是	0转入待选池 1转销售池	0	无
    public String seedSelectionDate;//选种日期	是	不限	不限	无
    public String earBrand;//通用耳位号	否	不限	不限	无
    public String newEarBrand;//新耳位号	否	不限	不限	无
    public int worker;//操作人	是	不限	不限	无
    public String notes;// 备注信息	否	不限	不限	无
    public String maxValidDate;//    有效日期上限	否	不限	不限	无
    public String minValidDate;//有效日期下限	否	不限	不限	无

}
