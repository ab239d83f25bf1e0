/*
 * Remembers one house id per logged-in user in LiteDb, keyed by the id from LoginInfo. save
 * inserts a row on first use and updates it afterwards, and getData reads it back.
 */
package com.renvezo.serviceapp.model;

import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.PigEventRecordDB;
import com.renvezo.serviceapp.utils.LiteDb;
import com.renvezo.serviceapp.utils.SingletonUtil;

public class PigEventRecordModel extends SingletonUtil<PigEventRecordModel> {
    @Override
    protected PigEventRecordModel newInstance() {
        return new PigEventRecordModel();
    }

    public void save(int houseId) {
        PigEventRecordDB pigEventRecordDB = LiteDb.getInstance().queryById(LoginInfo.getInstance().getId(), PigEventRecordDB.class);
        // There is no row for this user yet, so a new one takes the user's id as its key.
        if (pigEventRecordDB == null) {
            PigEventRecordDB eventRecordDB = new PigEventRecordDB();
            eventRecordDB.ID = LoginInfo.getInstance().getId();
            eventRecordDB.HouseID = houseId;
            LiteDb.getInstance().save(eventRecordDB);
        } else {
            pigEventRecordDB.HouseID = houseId;
            LiteDb.getInstance().update(pigEventRecordDB);
        }
    }

    public Integer getData() {
        PigEventRecordDB pigEventRecordDB = LiteDb.getInstance().queryById(LoginInfo.getInstance().getId(), PigEventRecordDB.class);
        // Null tells callers that nothing has been saved for the current user.
        if (pigEventRecordDB == null)
            return null;
        return pigEventRecordDB.HouseID;
    }
}
