/*
 * Stores and reads one bound pig info record in LiteDb through static methods.
 */
package com.renvezo.serviceapp.model;

import com.renvezo.serviceapp.entity.BindingPigInfoEntity;
import com.renvezo.serviceapp.utils.LiteDb;

import java.util.List;

public class PigsLocalModel {

    /**
     * 保存猪只信息
     */
    public static void svaeBindingPigInfo(BindingPigInfoEntity pigInfoEntity) {

        // Null input is ignored. Otherwise the stored row for this entity is deleted first and
        // then inserted again.
        if (pigInfoEntity == null)
            return;

        LiteDb.getInstance().delete(pigInfoEntity);

        LiteDb.getInstance().insert(pigInfoEntity);

    }

    /**
     * 查询绑定猪只信息
     *
     * @return BindingPigInfoEntity
     */
    public static BindingPigInfoEntity QueryBindingPigInfo() {

        List<BindingPigInfoEntity> infoEntities = LiteDb.getInstance().query(BindingPigInfoEntity.class);

        // Only the first row is returned; a null or empty query result gives null.
        if (infoEntities != null && infoEntities.size() > 0) {
            return infoEntities.get(0);
        } else {
            return null;
        }

    }


}
