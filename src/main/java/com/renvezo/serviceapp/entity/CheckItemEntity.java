package com.renvezo.serviceapp.entity;

/**
 * One check item; isStandard is 1 when it meets the standard, null when not marked.
 */
public class CheckItemEntity {
    private String content;
    private Integer isStandard;
    private String remark;

    public String getContent() {
        return content;
    }

    public Integer getIsStandard() {
        return isStandard;
    }

    public void setIsStandard(Integer isStandard) {
        this.isStandard = isStandard;
    }

    public String getRemark() {
        return remark;
    }
}
