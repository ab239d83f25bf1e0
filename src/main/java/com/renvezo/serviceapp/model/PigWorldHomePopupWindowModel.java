/*
 * Builds a fixed list of three popup entries in memory, with no storage or resources involved.
 */
package com.renvezo.serviceapp.model;

import com.renvezo.serviceapp.entity.PopupWindowEntity;

import java.util.ArrayList;
import java.util.List;

public class PigWorldHomePopupWindowModel {
    public List<PopupWindowEntity> getPopupWindowData() {
        // A new list is made on every call. It holds entries with Id 1, 2 and 3 and matching Name
        // strings "1", "2" and "3", in that order.
        List<PopupWindowEntity> popupWindowEntities = new ArrayList<>();
        PopupWindowEntity popupWindowEntity1 = new PopupWindowEntity();
        popupWindowEntity1.Id = 1;
        popupWindowEntity1.Name = "1";
        PopupWindowEntity popupWindowEntity2 = new PopupWindowEntity();
        popupWindowEntity2.Id = 2;
        popupWindowEntity2.Name = "2";
        PopupWindowEntity popupWindowEntity3 = new PopupWindowEntity();
        popupWindowEntity3.Id = 3;
        popupWindowEntity3.Name = "3";
        popupWindowEntities.add(popupWindowEntity1);
        popupWindowEntities.add(popupWindowEntity2);
        popupWindowEntities.add(popupWindowEntity3);
        return popupWindowEntities;
    }
}
