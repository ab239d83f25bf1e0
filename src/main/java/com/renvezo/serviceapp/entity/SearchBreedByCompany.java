/*
 * Lists a company's breeds; the fields keep the reply's upper-case keys BREED_ID and BREED_NAME.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class SearchBreedByCompany {


    public List<ResultEntity> result;

    public static class ResultEntity {
        /**
         * BREED_ID : 1
         * BREED_NAME : EBZ-B630
         */

        public int BREED_ID;
        public String BREED_NAME;
    }
}
