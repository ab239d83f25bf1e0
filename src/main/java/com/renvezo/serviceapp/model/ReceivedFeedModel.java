/*
 * Remembers one house id and one feed id per logged-in user in LiteDb, keyed by the id from
 * LoginInfo. save inserts a row on first use and updates it afterwards.
 */
package com.renvezo.serviceapp.model;

import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.ReceivedFeedDB;
import com.renvezo.serviceapp.utils.LiteDb;
import com.renvezo.serviceapp.utils.SingletonUtil;

public class ReceivedFeedModel extends SingletonUtil<ReceivedFeedModel> {
    @Override
    protected ReceivedFeedModel newInstance() {
        return new ReceivedFeedModel();
    }

    public void save(int houseId, int feedId) {
        ReceivedFeedDB receivedFeedDB = LiteDb.getInstance().queryById(LoginInfo.getInstance().getId(), ReceivedFeedDB.class);
        // On the first save for this user, a new row is created with the user's id as its key.
        if (receivedFeedDB == null) {
            ReceivedFeedDB feedDB = new ReceivedFeedDB();
            feedDB.ID = LoginInfo.getInstance().getId();
            feedDB.HouseID = houseId;
            feedDB.FeedID = feedId;
            LiteDb.getInstance().save(feedDB);
        } else {
            receivedFeedDB.HouseID = houseId;
            receivedFeedDB.FeedID = feedId;
            LiteDb.getInstance().update(receivedFeedDB);
        }
    }
    public Integer [] getData() {
        ReceivedFeedDB receivedFeedDB = LiteDb.getInstance().queryById(LoginInfo.getInstance().getId(), ReceivedFeedDB.class);
        // Null means nothing has been saved yet for the current user.
        if (receivedFeedDB == null)
            return null;
        // The order is fixed: index 0 is HouseID and index 1 is FeedID, so save(5, 9) reads back
        // as [5, 9].
        Integer [] integers=new Integer[2];
        integers[0]=receivedFeedDB.HouseID;
        integers[1]=receivedFeedDB.FeedID;
        return integers;
    }

}
