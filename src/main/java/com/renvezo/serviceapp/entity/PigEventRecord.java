package com.renvezo.serviceapp.entity;

/**
 * Pig event records grouped by batch.
 */
public class PigEventRecord {

    /**
     * A batch to pick.
     */
    public static class Batch {
        private String batchName;

        public String getBatchName() {
            return batchName;
        }

        /**
         * One disease record with its head count; num 0 means no count.
         */
        public static class Record {
            private String diseaseName;
            private int num;

            public String getDiseaseName() {
                return diseaseName;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
