/*
 * Stores ear-tag records in LiteDb without repeating an earBrand: both save overloads first query
 * for rows with the same earBrand and insert only when none come back. Reads return every stored
 * row ordered by id descending, and the deletes pass entities straight to the store.
 */
package com.renvezo.serviceapp.model;

import com.renvezo.serviceapp.entity.EarGrades;
import com.renvezo.serviceapp.utils.LiteDb;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class EarGradesModel {
    //根据耳标等级保存耳标
    public void saveEarGrades(String earbrand, String houseName, String swineryName) {

        QueryBuilder builder = new QueryBuilder<EarGrades>(EarGrades.class)
                .where("earBrand=?",earbrand);
        List<EarGrades> earGrades = LiteDb.getInstance().query(builder);

        // A null or empty result means the brand is new. An existing brand is left as it is, so
        // its houseName and swineryName are not updated.
        if(earGrades==null||earGrades.size()==0) {
            EarGrades earGrad = new EarGrades();
            earGrad.earBrand=earbrand;
            earGrad.houseName=houseName;
            earGrad.swineryName=swineryName;
            LiteDb.getInstance().save(earGrad);
        }
    }
    //根据耳标等级保存耳标
    public void saveEarGrades(EarGrades  earGrades) {

        QueryBuilder builder = new QueryBuilder<EarGrades>(EarGrades.class)
                .where("earBrand=?",earGrades.earBrand);
        List<EarGrades> EarGrades = LiteDb.getInstance().query(builder);
        if(EarGrades==null||EarGrades.size()==0) {
            LiteDb.getInstance().save(earGrades);
        }
    }


    //查询已经保存的耳标
    public List<EarGrades> getEarGrades() {
        List<EarGrades> EarGrades = new ArrayList<>();

        // Orders by id descending. The empty list made above is replaced, and the query result is
        // returned as the store gives it.
        QueryBuilder builder = new QueryBuilder<EarGrades>(EarGrades.class).appendOrderDescBy("id")
                .distinct(false);

        EarGrades = LiteDb.getInstance().query(builder);

        return EarGrades;
    }
    /**
     * 删除单个耳标等级数据
     */

    public void delete(EarGrades  earGrades ){
        LiteDb.getInstance().delete(earGrades);
    }

    public void deleteList(List<EarGrades> earGrades){
        LiteDb.getInstance().delete(earGrades);
    }



}
