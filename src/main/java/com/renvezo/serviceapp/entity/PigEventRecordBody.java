/*
 * Holds the public fields of one record: ids, a date string, morning and night temperature and
 * humidity as doubles, and a detail list. The class only holds data and has no behaviour.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class PigEventRecordBody {
    /**
     * batchId : 0
     * companyId : 0
     * createUserId : 0
     * detail : [{"diseasedTypeId":4,"isInhospital":0,"cureNum":2,"deathNum":2,"hospitalName":"航天航空医院","partId":6,"partName":"形体","diseasedId":1,"diseasedName":"测试可看","hospitalId":2,"typeId":6,"diseasedTypeName":"类型"}]
     * humidityMorning : 0
     * humidityNight : 0
     * id : 0
     * recordDate : 2017-06-14T08:25:22.347Z
     * temperMorning : 0
     * temperNight : 0
     */

    public int    batchId;
    public int    companyId;
    public int    createUserId;
    public int    id;
    public String recordDate;
    public double humidityMorning;
    public double humidityNight;
    public double temperMorning;
    public double temperNight;
    /**
     * One DetailEntity per listed item; the list stays null until assigned.
     */
    public List<DetailEntity> detail;
}
