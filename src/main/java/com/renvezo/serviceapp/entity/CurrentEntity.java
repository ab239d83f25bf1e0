/*
 * Holds a Batch of three counts, a list of House rows, storage and drugN lists, and default start
 * and end date strings.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class CurrentEntity {
    public Batch batch;
    public List<House> house;
    public List<Storage> storage;
    public List<drugN> drug;
    public String defaultStartDate;
    public String defaultEndDate;

    public static class Current {
        public int enter;
        public int death;
        public int sale;
    }

    /**
     * Batch and House are inner classes, so each instance needs an enclosing CurrentEntity.
     * Current is static and has the same three counts as Batch.
     */
    public class Batch {
        public int enter;
        public int death;
        public int sale;

    }

    public class House {
        public String pigHouseName;
        public int enterNum;
        public int deathNum;
        public int saleNum;
        public int batchId;
    }
}
