/*
 * Holds the full detail of one vaccine as plain fields behind getter and setter pairs. There is an
 * int id and eleven text fields: name, type name, main content, appearance, effect, usage and
 * dosage, adverse reactions, specification, notice, valid date and storage. No setter checks or
 * transforms its input, so nulls and empty strings pass through unchanged.
 */
package com.renvezo.serviceapp.entity;

public class VaccineDetailEntity {

    /**
     * The only numeric field; a new instance reports 0 until setId is called.
     */
    private int id;
    private String vaccineName;
    private String vaccineTypeName;
    private String mainContent;
    private String apperance;
    private String effect;
    private String usageDosage;
    private String adverseReactions;
    private String specification;
    private String notice;
    /**
     * Kept as a String, so no date format is enforced here.
     */
    private String validDate;
    private String storage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVaccineName() {
        return vaccineName;
    }

    public void setVaccineName(String vaccineName) {
        this.vaccineName = vaccineName;
    }

    public String getVaccineTypeName() {
        return vaccineTypeName;
    }

    public void setVaccineTypeName(String vaccineTypeName) {
        this.vaccineTypeName = vaccineTypeName;
    }

    public String getMainContent() {
        return mainContent;
    }

    public void setMainContent(String mainContent) {
        this.mainContent = mainContent;
    }

    /**
     * The accessor names carry the field's spelling apperance, so any code that pairs getters and
     * setters by name must use that spelling too.
     */
    public String getApperance() {
        return apperance;
    }

    public void setApperance(String apperance) {
        this.apperance = apperance;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getUsageDosage() {
        return usageDosage;
    }

    public void setUsageDosage(String usageDosage) {
        this.usageDosage = usageDosage;
    }

    public String getAdverseReactions() {
        return adverseReactions;
    }

    public void setAdverseReactions(String adverseReactions) {
        this.adverseReactions = adverseReactions;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }
}
