// Stand-in for the Tencent IM SDK friendship manager: the user profiles of the in-process IM
// service (see TIMManager). A user with no registered profile answers the identifier as nickname.
package com.tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {

    private static final TIMFriendshipManager sInstance = new TIMFriendshipManager();

    private final Map<String, TIMUserProfile> mProfiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return sInstance;
    }

    /** Registers a user's profile with the service (not an IM SDK call; for the hosts of this stand-in). */
    public synchronized void setUserProfile(String identifier, String nickName, String faceUrl) {
        mProfiles.put(identifier, new TIMUserProfile(identifier, nickName, faceUrl));
    }

    public void getUsersProfile(List<String> users, final TIMValueCallBack<List<TIMUserProfile>> cb) {
        final List<TIMUserProfile> list = new ArrayList<>();
        synchronized (this) {
            for (String user : users) {
                TIMUserProfile profile = mProfiles.get(user);
                list.add(profile != null ? profile : new TIMUserProfile(user, user, ""));
            }
        }
        TIMManager.post(() -> cb.onSuccess(list));
    }
}
