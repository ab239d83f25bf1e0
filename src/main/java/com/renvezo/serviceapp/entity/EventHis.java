/*
 * Wraps one page of event history: totalCount and the root list of RootEntity rows arrive together
 * but are filled independently, so neither is derived from the other.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class EventHis {

    /**
     * Kept separately from root, so it may exceed root.size() when only part of the results is
     * present.
     */
    public int totalCount;
    public List<RootEntity> root;

    /**
     * One event row: ids are primitive ints reading 0 when absent, while pigpenName and notes are
     * typed Object, so readers must check their runtime type before casting.
     */
    public static class RootEntity {

        public String eventName;
        public int swineryId;
        public int pigFarmId;
        public String createDate;
        public String eventCode;
        public String createName;
        public String businessCode;
        public int pigpenId;
        public int pigId;
        public String earBrand;
        public String enterDate;
        public int pigHouseId;
        public String houseName;
        public int worker;
        public String swineryName;
        public String workerName;
        public int companyId;
        public Object pigpenName;
        public Object notes;
        public String pigTypeName;
        public int billId;
        public String pigClassName;
        public int createBy;
    }
}
