/*
 * Holds line, hog house and swinery lists in memory and filters the houses by line. The three
 * lists are static, so every instance reads and writes the same data through its getters and
 * setters. Nothing is loaded here, so each list stays null until its setter runs.
 */
package com.renvezo.serviceapp.model;

import android.text.TextUtils;

import com.renvezo.serviceapp.entity.HogHouseEntity;
import com.renvezo.serviceapp.entity.LineEntity;
import com.renvezo.serviceapp.entity.SwineryEntity;
import com.renvezo.serviceapp.utils.SingletonUtil;

import java.util.ArrayList;
import java.util.List;

public class LineHouseSwineryModel extends SingletonUtil<LineHouseSwineryModel> {
    /**
     * These are shared by all instances; the setters assign through this, which still writes the
     * class-level field.
     */
    private static List<LineEntity> line;//线
    private static List<HogHouseEntity> hogHouse;//栋
    private static List<SwineryEntity> swinery;//猪舍

    public LineHouseSwineryModel() {
    }

    @Override
    protected LineHouseSwineryModel newInstance() {
        return new LineHouseSwineryModel();
    }

    public List<LineEntity> getLine() {
        return line;
    }

    public void setLine(List<LineEntity> line) {
        this.line = line;
    }

    public List<HogHouseEntity> getHogHouse() {
        return hogHouse;
    }

    public void setHogHouse(List<HogHouseEntity> hogHouse) {
        this.hogHouse = hogHouse;
    }

    public List<SwineryEntity> getSwinery() {
        return swinery;
    }

    public void setSwinery(List<SwineryEntity> swinery) {
        this.swinery = swinery;
    }

    /**
     * Returns the only line when exactly one is set. Zero lines, two or more lines, or an unset
     * list give null.
     */
    public LineEntity getSingleLine() {
        if (line != null && 1 == line.size()) {
            return line.get(0);
        }
        return null;
    }

    /**
     * Passing an empty category makes TextUtils.isEmpty choose the line-only branch. For example,
     * lineId 2 over houses with lineIds 1, 2 and 2 keeps the last two.
     */
    public List<HogHouseEntity> underLinePigHouse(int lineId) {
        return underLinePigHouse(lineId, "");
    }

    /**
     * Keeps the houses of the line lineId. When categoryName is not empty, houseName must also
     * match it exactly. The result is never null: an unset or empty source gives an empty list.
     */
    public List<HogHouseEntity> underLinePigHouse(int lineId, String categoryName) {
        List<HogHouseEntity> hogHouses = new ArrayList<>();
        if (hogHouse!= null && hogHouse.size() > 0) {
            for (int i = 0; i < hogHouse.size(); i++) {
                HogHouseEntity hogHouseEntity = hogHouse.get(i);
                if (TextUtils.isEmpty(categoryName)) {
                    if (lineId == hogHouseEntity.lineId) {
                        hogHouses.add(hogHouse.get(i));
                    }
                } else {
                    // categoryName is non-empty in this branch, so a house with a null houseName
                    // never matches.
                    if (lineId == hogHouseEntity.lineId && TextUtils.equals(categoryName, hogHouseEntity.houseName)) {
                        hogHouses.add(hogHouse.get(i));
                    }
                }

            }
        }
        return hogHouses;
    }

}
