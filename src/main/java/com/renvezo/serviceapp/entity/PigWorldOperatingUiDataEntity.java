/*
 * A titled group of UI items; the list starts empty, so adds need no setup.
 */
package com.renvezo.serviceapp.entity;

import java.util.ArrayList;
import java.util.List;

public class PigWorldOperatingUiDataEntity {
    public int GroupId;
    public String GroupTitle;
    public List<UiDataEntity> UiDataEntity = new ArrayList<>();
}
