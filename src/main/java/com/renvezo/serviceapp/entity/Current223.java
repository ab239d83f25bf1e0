/*
 * Groups a Current object of three counts with lists of Batch, Storage and Drug entries.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class Current223 {

    public Current current;

    public List<Batch> batch;

    /**
     * Batch is not static, so each instance holds a hidden reference to a Current223 and can only
     * be created through one. Current, Storage and Drug have no such tie.
     */
    public class Batch {
        public int batchId;
        public String batchCode;
        public String batchName;
        public int deathNum;
        public int saleNum;
        public int enterNum;

    }

    public List<Storage> storage;

    public static class Current {
        public int death;
        public int enter;
        public int sale;
    }

    public static class Storage {

        public String feedName;
        public double storageNum;
        public double totalConsume;
        public double totalCostNum;

    }

    public List<Drug> drug;

    public static class Drug {
        public String drugName;
        public String num;
    }
}
