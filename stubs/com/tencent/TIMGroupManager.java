// Stand-in for the Tencent IM SDK group manager: the groups of the in-process IM service (see
// TIMManager). Every call acts as the signed-in user; the group assistant listener hears of the
// changes to that user's groups. Callbacks run on the main looper.
package com.tencent;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMGroupManager {

    private static final String OWNER = "Owner";
    private static final String MEMBER = "Member";

    private static final TIMGroupManager sInstance = new TIMGroupManager();

    private final Map<String, TIMGroupDetailInfo> mGroups = new LinkedHashMap<>();
    private final Map<String, List<TIMGroupMemberInfo>> mMembers = new HashMap<>();
    private int mNextId = 1;

    public class CreateGroupParam {

        private String mGroupName;
        private String mGroupType;
        private List<TIMGroupMemberInfo> mMembers;

        public void setGroupName(String groupName) {
            mGroupName = groupName;
        }

        public void setGroupType(String groupType) {
            mGroupType = groupType;
        }

        public void setMembers(List<TIMGroupMemberInfo> members) {
            mMembers = members;
        }
    }

    public static TIMGroupManager getInstance() {
        return sInstance;
    }

    /** Creates the group with the signed-in user as owner and answers its id. */
    public void createGroup(CreateGroupParam param, final TIMValueCallBack<String> cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me == null || TextUtils.isEmpty(param.mGroupName) || TextUtils.isEmpty(param.mGroupType)) {
            fail(cb, me == null ? TIMManager.ERR_NOT_LOGGED_IN : TIMManager.ERR_INVALID, "cannot create group");
            return;
        }
        final TIMGroupDetailInfo info = new TIMGroupDetailInfo();
        synchronized (this) {
            // Ids are counted up in this process, so the first group is "group1", then "group2";
            // the IM SDK instead gets each group id from its server.
            info.mGroupId = "group" + mNextId++;
            info.mGroupName = param.mGroupName;
            info.mGroupType = param.mGroupType;
            info.mGroupOwner = me;
            info.mCreateTime = System.currentTimeMillis() / 1000;
            info.mMemberNum = 1;
            List<TIMGroupMemberInfo> members = new ArrayList<>();
            members.add(new TIMGroupMemberInfo(me, OWNER));
            mGroups.put(info.mGroupId, info);
            mMembers.put(info.mGroupId, members);
            if (param.mMembers != null) {
                for (TIMGroupMemberInfo member : param.mMembers) {
                    add(info.mGroupId, member.getUser());
                }
            }
        }
        TIMManager.post(() -> cb.onSuccess(info.mGroupId));
        assist(l -> l.onGroupAdd(new TIMGroupCacheInfo(info.copy())));
    }

    public void modifyGroupName(String groupId, String name, final TIMCallBack cb) {
        final TIMGroupDetailInfo info;
        synchronized (this) {
            info = myGroup(groupId);
            if (info != null && !TextUtils.isEmpty(name)) {
                info.mGroupName = name;
            }
        }
        if (info == null || TextUtils.isEmpty(name)) {
            fail(cb, "cannot rename group " + groupId);
            return;
        }
        TIMManager.post(cb::onSuccess);
        assist(l -> l.onGroupUpdate(new TIMGroupCacheInfo(info.copy())));
    }

    public void inviteGroupMember(final String groupId, List<String> users,
                                  final TIMValueCallBack<List<TIMGroupMemberResult>> cb) {
        // Only users who were actually added get a result here, so a user who is already a member,
        // or has an empty id, is left out of the list; the IM SDK instead answers one result per
        // invited user, with a status that tells success, failure or already a member.
        final List<TIMGroupMemberResult> results = new ArrayList<>();
        final List<TIMGroupMemberInfo> joined = new ArrayList<>();
        synchronized (this) {
            if (myGroup(groupId) == null || users == null || users.isEmpty()) {
                fail(cb, TIMManager.ERR_GROUP, "cannot invite to group " + groupId);
                return;
            }
            for (String user : users) {
                TIMGroupMemberInfo member = add(groupId, user);
                if (member != null) {
                    results.add(new TIMGroupMemberResult(user));
                    joined.add(new TIMGroupMemberInfo(user, MEMBER));
                }
            }
        }
        TIMManager.post(() -> cb.onSuccess(results));
        if (!joined.isEmpty()) {
            assist(l -> l.onMemberJoin(groupId, joined));
        }
    }

    /** Only the owner may delete members. */
    public void deleteGroupMember(final String groupId, List<String> users,
                                  final TIMValueCallBack<List<TIMGroupMemberResult>> cb) {
        final List<TIMGroupMemberResult> results = new ArrayList<>();
        final List<String> quit = new ArrayList<>();
        synchronized (this) {
            TIMGroupDetailInfo info = myGroup(groupId);
            if (info == null || users == null || !info.mGroupOwner.equals(TIMManager.getInstance().getLoginUser())) {
                fail(cb, TIMManager.ERR_GROUP, "cannot delete members of group " + groupId);
                return;
            }
            for (String user : users) {
                if (!user.equals(info.mGroupOwner) && remove(groupId, user)) {
                    results.add(new TIMGroupMemberResult(user));
                    quit.add(user);
                }
            }
        }
        TIMManager.post(() -> cb.onSuccess(results));
        if (!quit.isEmpty()) {
            assist(l -> l.onMemberQuit(groupId, quit));
        }
    }

    /** The signed-in user leaves; an owner hands the group to the next member, and the last one deletes it. */
    public void quitGroup(final String groupId, final TIMCallBack cb) {
        final String me = TIMManager.getInstance().getLoginUser();
        final List<String> others;
        synchronized (this) {
            TIMGroupDetailInfo info = myGroup(groupId);
            if (info == null) {
                fail(cb, "not a member of group " + groupId);
                return;
            }
            remove(groupId, TIMManager.getInstance().getLoginUser());
            List<TIMGroupMemberInfo> members = mMembers.get(groupId);
            if (members.isEmpty()) {
                mGroups.remove(groupId);
                mMembers.remove(groupId);
            } else if (TIMManager.getInstance().getLoginUser().equals(info.mGroupOwner)) {
                info.mGroupOwner = members.get(0).getUser();
                members.get(0).mRole = OWNER;
            }
            others = memberIds(groupId);
        }
        TIMManager.post(cb::onSuccess);
        assist(l -> l.onGroupDelete(groupId));
        // the members left hear of it on their own devices, once signed in
        for (String other : others == null ? Collections.<String>emptyList() : others) {
            TIMManager.getInstance().tell(other, l -> l.onMemberQuit(groupId, Collections.singletonList(me)));
        }
    }

    /** The groups of the signed-in user. */
    public void getGroupList(final TIMValueCallBack<List<TIMGroupBaseInfo>> cb) {
        final List<TIMGroupBaseInfo> list = new ArrayList<>();
        synchronized (this) {
            for (TIMGroupDetailInfo info : mGroups.values()) {
                if (myGroup(info.mGroupId) != null) {
                    list.add(new TIMGroupBaseInfo(info));
                }
            }
        }
        TIMManager.post(() -> cb.onSuccess(list));
    }

    /** Details of the listed groups the signed-in user is in. */
    public void getGroupDetailInfo(List<String> groupIds, final TIMValueCallBack<List<TIMGroupDetailInfo>> cb) {
        final List<TIMGroupDetailInfo> list = new ArrayList<>();
        synchronized (this) {
            for (String groupId : groupIds) {
                TIMGroupDetailInfo info = myGroup(groupId);
                if (info != null) {
                    list.add(info.copy());
                }
            }
        }
        TIMManager.post(() -> cb.onSuccess(list));
    }

    public void getGroupMembers(String groupId, final TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        final List<TIMGroupMemberInfo> list = new ArrayList<>();
        synchronized (this) {
            if (myGroup(groupId) == null) {
                fail(cb, TIMManager.ERR_GROUP, "not a member of group " + groupId);
                return;
            }
            for (TIMGroupMemberInfo member : mMembers.get(groupId)) {
                list.add(new TIMGroupMemberInfo(member.getUser(), member.mRole));
            }
        }
        TIMManager.post(() -> cb.onSuccess(list));
    }

    /** The member ids of the group, or null when there is no such group. */
    synchronized List<String> memberIds(String groupId) {
        List<TIMGroupMemberInfo> members = mMembers.get(groupId);
        if (members == null) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        for (TIMGroupMemberInfo member : members) {
            ids.add(member.getUser());
        }
        return ids;
    }

    /** The group, if the signed-in user is in it. */
    private TIMGroupDetailInfo myGroup(String groupId) {
        List<String> ids = memberIds(groupId);
        return ids != null && ids.contains(TIMManager.getInstance().getLoginUser()) ? mGroups.get(groupId) : null;
    }

    /** Adds the user as a member; null if already one. */
    private TIMGroupMemberInfo add(String groupId, String user) {
        List<String> ids = memberIds(groupId);
        if (TextUtils.isEmpty(user) || ids.contains(user)) {
            return null;
        }
        TIMGroupMemberInfo member = new TIMGroupMemberInfo(user, MEMBER);
        mMembers.get(groupId).add(member);
        mGroups.get(groupId).mMemberNum = ids.size() + 1;
        return member;
    }

    private boolean remove(String groupId, String user) {
        List<TIMGroupMemberInfo> members = mMembers.get(groupId);
        for (TIMGroupMemberInfo member : members) {
            if (member.getUser().equals(user)) {
                members.remove(member);
                mGroups.get(groupId).mMemberNum = members.size();
                return true;
            }
        }
        return false;
    }

    private static void fail(TIMValueCallBack<?> cb, int code, String desc) {
        TIMManager.post(() -> cb.onError(code, desc));
    }

    private static void fail(TIMCallBack cb, String desc) {
        TIMManager.post(() -> cb.onError(TIMManager.ERR_GROUP, desc));
    }

    interface Event {
        void on(TIMGroupAssistantListener listener);
    }

    /** Tells the group assistant listener, if any, on the main looper. */
    private static void assist(Event event) {
        final TIMGroupAssistantListener listener = TIMManager.getInstance().mGroupAssistantListener;
        if (listener != null) {
            TIMManager.post(() -> event.on(listener));
        }
    }
}
