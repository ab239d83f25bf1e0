package com.renvezo.serviceapp.entity;

/**
 * A price area; the first non-empty of country, city and province names is shown.
 */
public class PigPriceAreaEntity {
    private String code;
    private String provinceName;
    private String cityName;
    private String countryName;

    public String getCode() {
        return code;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryName() {
        return countryName;
    }
}
