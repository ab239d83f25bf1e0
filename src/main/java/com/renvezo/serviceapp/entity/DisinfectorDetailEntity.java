/*
 * Holds the descriptive record of one disinfector as plain state: twenty-one String fields and one
 * int id, each read and written only through its own getter and setter pair. No method computes,
 * converts or checks anything, so whatever a caller hands to a setter, including null or an empty
 * string, is exactly what the matching getter returns later. Before any setter runs, every String
 * reads as null and id reads as 0.
 */
package com.renvezo.serviceapp.entity;

public class DisinfectorDetailEntity {
    /**
     * The nine fields from ys through xjfzt are ordinary String slots like the rest; their getters
     * and setters pass values through unchanged, and nothing in this class ties one of them to
     * another.
     */
    private String ys;
    private String xdj;
    private String yjw;
    private String bz;
    private String fbmbd;
    private String bmbd;
    private String zj;
    private String fzgj;
    private String xjfzt;
    /**
     * The descriptive text fields from notice through apperance are free text with no length or
     * format rule, so callers must allow for null wherever a value was never set.
     */
    private String notice;
    private String usageDosage;
    private String disadvantage;
    private String advantage;
    private String effect;
    private String specification;
    private String pack;
    private String apperance;
    /**
     * Shelf life is kept as text rather than a number or date, so any unit or format inside it is
     * for the reader to interpret.
     */
    private String shelflife;
    /**
     * Model, name and type name are separate strings; setting one never updates another, so a
     * caller changing the type must set disinfectorTypeName itself.
     */
    private String disinfectorModel;
    private String disinfectorName;
    private String disinfectorTypeName;
    /**
     * Unlike the String fields, id is a primitive and cannot be null, so an unset id is
     * indistinguishable from an explicit 0.
     */
    private int id;

    public String getYs() {
        return ys;
    }

    public void setYs(String ys) {
        this.ys = ys;
    }

    public String getXdj() {
        return xdj;
    }

    public void setXdj(String xdj) {
        this.xdj = xdj;
    }

    public String getYjw() {
        return yjw;
    }

    public void setYjw(String yjw) {
        this.yjw = yjw;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getFbmbd() {
        return fbmbd;
    }

    public void setFbmbd(String fbmbd) {
        this.fbmbd = fbmbd;
    }

    public String getBmbd() {
        return bmbd;
    }

    public void setBmbd(String bmbd) {
        this.bmbd = bmbd;
    }

    public String getZj() {
        return zj;
    }

    public void setZj(String zj) {
        this.zj = zj;
    }

    public String getFzgj() {
        return fzgj;
    }

    public void setFzgj(String fzgj) {
        this.fzgj = fzgj;
    }

    public String getXjfzt() {
        return xjfzt;
    }

    public void setXjfzt(String xjfzt) {
        this.xjfzt = xjfzt;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getUsageDosage() {
        return usageDosage;
    }

    public void setUsageDosage(String usageDosage) {
        this.usageDosage = usageDosage;
    }

    public String getDisadvantage() {
        return disadvantage;
    }

    public void setDisadvantage(String disadvantage) {
        this.disadvantage = disadvantage;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getPack() {
        return pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public String getApperance() {
        return apperance;
    }

    public void setApperance(String apperance) {
        this.apperance = apperance;
    }

    public String getShelflife() {
        return shelflife;
    }

    public void setShelflife(String shelflife) {
        this.shelflife = shelflife;
    }

    public String getDisinfectorModel() {
        return disinfectorModel;
    }

    public void setDisinfectorModel(String disinfectorModel) {
        this.disinfectorModel = disinfectorModel;
    }

    public String getDisinfectorName() {
        return disinfectorName;
    }

    public void setDisinfectorName(String disinfectorName) {
        this.disinfectorName = disinfectorName;
    }

    public String getDisinfectorTypeName() {
        return disinfectorTypeName;
    }

    public void setDisinfectorTypeName(String disinfectorTypeName) {
        this.disinfectorTypeName = disinfectorTypeName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
