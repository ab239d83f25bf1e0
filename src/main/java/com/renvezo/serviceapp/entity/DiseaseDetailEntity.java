/*
 * Holds the full description of one disease: names and a code, text sections such as intro,
 * transmission, prevention and treatment, and lists of variation, clinical, vaccine, disinfector
 * and drug entries. Every field is private and reached only through a matching getter and setter.
 * Each of these stores or returns the value directly, with no check, trim, default or copy, so
 * whatever the setter receives is exactly what the getter later returns.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class DiseaseDetailEntity {

    /**
     * id is an int, so an unset id reads as 0 rather than null.
     */
    private int id;
    private String diseaseTypeName;
    private String diseaseName;
    private String diseaseCode;
    private String diseaseNameEn;
    private String intro;
    private String infectionSource;
    private String antigen;
    private String transmission;
    /**
     * morbidity and morbidityRate are strings, so a rate arrives as text and any arithmetic on it
     * needs a parse first.
     */
    private String morbidity;
    private String morbidityRate;
    private String diseaseCourseName;
    private String firstVisit;
    private String labDiagnosis;
    private String prevention;
    private String treatment;
    private String pathogeny;
    private String seasonName;
    private String animalName;
    /**
     * These five lists are null until their setters run. Reading one early gives null, not an
     * empty list, so callers must check before iterating.
     */
    private List<VariationEntity> variation;
    private List<ClinicalEntity> clinical;
    private List<VaccineEntity> vaccines;
    private List<DisInfectorEntity> disinfectors;
    private List<DrugEntity> drugs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDiseaseTypeName() {
        return diseaseTypeName;
    }

    public void setDiseaseTypeName(String diseaseTypeName) {
        this.diseaseTypeName = diseaseTypeName;
    }

    /**
     * diseaseName, diseaseNameEn and diseaseCode are independent strings. Setters accept null or
     * empty values, and nothing here requires any of them to be present or consistent with the
     * others.
     */
    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getDiseaseCode() {
        return diseaseCode;
    }

    public void setDiseaseCode(String diseaseCode) {
        this.diseaseCode = diseaseCode;
    }

    public String getDiseaseNameEn() {
        return diseaseNameEn;
    }

    public void setDiseaseNameEn(String diseaseNameEn) {
        this.diseaseNameEn = diseaseNameEn;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getInfectionSource() {
        return infectionSource;
    }

    public void setInfectionSource(String infectionSource) {
        this.infectionSource = infectionSource;
    }

    public String getAntigen() {
        return antigen;
    }

    public void setAntigen(String antigen) {
        this.antigen = antigen;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public String getMorbidity() {
        return morbidity;
    }

    public void setMorbidity(String morbidity) {
        this.morbidity = morbidity;
    }

    public String getMorbidityRate() {
        return morbidityRate;
    }

    public void setMorbidityRate(String morbidityRate) {
        this.morbidityRate = morbidityRate;
    }

    public String getDiseaseCourseName() {
        return diseaseCourseName;
    }

    public void setDiseaseCourseName(String diseaseCourseName) {
        this.diseaseCourseName = diseaseCourseName;
    }

    public String getFirstVisit() {
        return firstVisit;
    }

    public void setFirstVisit(String firstVisit) {
        this.firstVisit = firstVisit;
    }

    public String getLabDiagnosis() {
        return labDiagnosis;
    }

    public void setLabDiagnosis(String labDiagnosis) {
        this.labDiagnosis = labDiagnosis;
    }

    public String getPrevention() {
        return prevention;
    }

    public void setPrevention(String prevention) {
        this.prevention = prevention;
    }

    public String getTreatment() {
        return treatment;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    public String getPathogeny() {
        return pathogeny;
    }

    public void setPathogeny(String pathogeny) {
        this.pathogeny = pathogeny;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public String getAnimalName() {
        return animalName;
    }

    public void setAnimalName(String animalName) {
        this.animalName = animalName;
    }

    /**
     * The list getters return the stored list itself. Adding to or removing from a returned list
     * changes this object, and the same holds for getClinical, getVaccines, getDisinfectors and
     * getDrugs.
     */
    public List<VariationEntity> getVariation() {
        return variation;
    }

    /**
     * The list setters keep the caller's list reference, not a copy. Later changes the caller
     * makes to that list show up here.
     */
    public void setVariation(List<VariationEntity> variation) {
        this.variation = variation;
    }

    public List<ClinicalEntity> getClinical() {
        return clinical;
    }

    public void setClinical(List<ClinicalEntity> clinical) {
        this.clinical = clinical;
    }

    public List<VaccineEntity> getVaccines() {
        return vaccines;
    }

    public void setVaccines(List<VaccineEntity> vaccines) {
        this.vaccines = vaccines;
    }

    public List<DisInfectorEntity> getDisinfectors() {
        return disinfectors;
    }

    public void setDisinfectors(List<DisInfectorEntity> disinfectors) {
        this.disinfectors = disinfectors;
    }

    public List<DrugEntity> getDrugs() {
        return drugs;
    }

    /**
     * setDrugs replaces the whole list. Passing null returns drugs to the unset state that
     * getDrugs reports as null.
     */
    public void setDrugs(List<DrugEntity> drugs) {
        this.drugs = drugs;
    }

}
