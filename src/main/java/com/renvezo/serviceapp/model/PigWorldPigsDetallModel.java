/*
 * Supplies the tab titles for the pig detail screens, read from string resources through the
 * Context passed to each call. Every call builds a new list.
 */
package com.renvezo.serviceapp.model;

import android.content.Context;

import com.renvezo.serviceapp.R;

import java.util.ArrayList;
import java.util.List;

public class PigWorldPigsDetallModel {
    /**
     * Boar tabs, four in this order: basic information, performance, pedigree and history record.
     */
    public List<String> getBoarTabTitle(Context context) {
        List<String> list = new ArrayList<>();
        list.add(context.getResources().getString(R.string.basic_information));
        list.add(context.getResources().getString(R.string.Performance));
        list.add(context.getResources().getString(R.string.pedigree));
        list.add(context.getResources().getString(R.string.history_record));
        return list;
    }

    /**
     * Sow tabs are the same four titles in the same order as the boar tabs.
     */
    public List<String> getSowTabTitle(Context context) {
        List<String> list = new ArrayList<>();
        list.add(context.getResources().getString(R.string.basic_information));
        list.add(context.getResources().getString(R.string.Performance));
        list.add(context.getResources().getString(R.string.pedigree));
        list.add(context.getResources().getString(R.string.history_record));
        return list;
    }

    /**
     * Hogs tabs have only three titles because pedigree is left out, so history record moves from
     * index 3 to index 2.
     */
    public List<String> getHogsTabTitle(Context context) {
        List<String> list = new ArrayList<>();
        list.add(context.getResources().getString(R.string.basic_information));
        list.add(context.getResources().getString(R.string.Performance));
        list.add(context.getResources().getString(R.string.history_record));
        return list;
    }
}
