/*
 * Carries the detail record of one drug as a primitive id plus eight String fields, each exposed
 * through a getter and setter that store and return the value unchanged. Nothing is derived or
 * validated, and every String stays null until its setter is called.
 */
package com.renvezo.serviceapp.entity;

public class DrugDetailEntity {

    /**
     * Primitive int, so it reads 0 until set and cannot express an absent id.
     */
    private int id;
    private String drugTypeName;
    private String drugName;
    private String appearance;
    private String units;
    /**
     * Shelf life is text, not a date or count, so no arithmetic can be done on it without parsing.
     */
    private String shelflife;
    private String packaging;
    /**
     * Adverse reactions and application are free text and may be long or null; no length or
     * content rule applies here.
     */
    private String adverseReactions;
    private String application;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDrugTypeName() {
        return drugTypeName;
    }

    public void setDrugTypeName(String drugTypeName) {
        this.drugTypeName = drugTypeName;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getAppearance() {
        return appearance;
    }

    public void setAppearance(String appearance) {
        this.appearance = appearance;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getShelflife() {
        return shelflife;
    }

    public void setShelflife(String shelflife) {
        this.shelflife = shelflife;
    }

    public String getPackaging() {
        return packaging;
    }

    public void setPackaging(String packaging) {
        this.packaging = packaging;
    }

    public String getAdverseReactions() {
        return adverseReactions;
    }

    public void setAdverseReactions(String adverseReactions) {
        this.adverseReactions = adverseReactions;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }
}
