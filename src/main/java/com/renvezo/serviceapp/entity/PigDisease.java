/*
 * Holds a record date as a String, three numeric fields stored as doubles, and a detail list of
 * DetailEntity objects. For example, the sample's batchDayAge of 1 is held as 1.0.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class PigDisease {

    /**
     * recordDate : 2017-06-21T00:00:00.000Z
     * batchDayAge : 1
     * batchFeedDay : 1
     * pigNum : 0
     * detail : [{"diseasedTypeName":"","diseasedId":1,"partId":3,"typeId":5,"partName":"","diseasedName":"","hospitalId":1,"hospitalName":"","cureNum":1,"deathNum":0,"isInhospital":0}]
     */

    public String recordDate;
    public double batchDayAge;
    public double batchFeedDay;
    public double pigNum;
    public List<DetailEntity> detail;

}
