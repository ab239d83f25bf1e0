/*
 * Wraps the IM SDK's group and profile calls and reports each result as a tagged RxBus event
 * instead of returning it. Each method builds a callback, sends the SDK request and returns at
 * once. Some callbacks then cache results through ChatUtils under the logged-in user's id before
 * posting. getGroupList chains into getGroupDetailInfo, so one call refreshes both the saved group
 * list and each group's details before RefreshChatGroupListEvent fires. The class holds no state.
 */
package com.renvezo.serviceapp.im.imObserver;

import android.text.TextUtils;

import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.UserInfo;
import com.renvezo.serviceapp.entity.event.Common3Event;
import com.renvezo.serviceapp.entity.event.CommonEvent;
import com.renvezo.serviceapp.im.model.GroupInfoDto;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.renvezo.serviceapp.utils.JsonUtils;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.tencent.TIMCallBack;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupBaseInfo;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMGroupMemberResult;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupUtil {

    /**
     * 创建群组
     *
     * @param groupType 群类型
     * @param list      成员集合
     * @param groupName 群名称
     */
    public void createGroup(String groupType, List<String> list, String groupName) {
        // Each id in list becomes a member entry carrying only the user id; a null list throws
        // before any request is sent.
        List<TIMGroupMemberInfo> infos = new ArrayList<>();
        for (String user : list) {
            TIMGroupMemberInfo item = new TIMGroupMemberInfo();
            item.setUser(user);
            infos.add(item);
        }
        TIMGroupManager.CreateGroupParam param = TIMGroupManager.getInstance().new CreateGroupParam();
        param.setGroupName(groupName);
        param.setMembers(infos);
        param.setGroupType(groupType);
        // Failure posts the SDK description under CreateGroupEvent, while success posts the new
        // group id under CreatePrvateGroupEvent, so listeners need both tags to learn the outcome.
        TIMGroupManager.getInstance().createGroup(param, new TIMValueCallBack<String>() {
            @Override
            public void onError(int code, String desc) {
                Logger.e("创建聊天室失败 Ｉ＝"+code);
                Logger.e("创建聊天室失败＝"+desc);
                RxBus.get().post("CreateGroupEvent", desc);
            }

            @Override
            public void onSuccess(String groupId) {
                Logger.e("创建聊天室＝"+groupId);
                RxBus.get().post("CreatePrvateGroupEvent", groupId);
            }
        });
    }

    /**
     * Error and success use separate tags; the error event carries the SDK description in its
     * event field, and the success event carries nothing.
     */
    public void modifyGroupName(String groupId, String groupName){
        TIMCallBack callback = new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Logger.e("code＝" + code + "            desc=" + desc);
                CommonEvent commonEvent = new CommonEvent();
                commonEvent.event = desc;
                RxBus.get().post("ModifyGroupNameError", commonEvent);
            }

            @Override
            public void onSuccess() {
                CommonEvent commonEvent = new CommonEvent();
                RxBus.get().post("ModifyGroupNameSuccess", commonEvent);
            }
        };
        TIMGroupManager.getInstance().modifyGroupName(groupId, groupName, callback);
    }

    /**
     * 邀请群成员
     */
    public void InviteGroupMember(String groupId, List<String> list) {
        // On success the SDK's result list is passed on whole in the event field, one entry per
        // user it reports on, after each user is logged.
        TIMValueCallBack callback = new TIMValueCallBack<List<TIMGroupMemberResult>>() {
            @Override
            public void onError(int code, String desc) {
                CommonEvent commonEvent = new CommonEvent();
                commonEvent.event = desc;
                RxBus.get().post("InviteGroupUserError", commonEvent);
                Logger.e("InviteGroupMember＝" + desc);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberResult> timGroupMemberResults) {
                for (TIMGroupMemberResult item : timGroupMemberResults) {
                    Logger.e("InviteGroupMember＝onSuccess=" + item.getUser());
                }
                CommonEvent commonEvent = new CommonEvent();
                commonEvent.event = timGroupMemberResults;
                RxBus.get().post("InviteGroupUserSuccess", commonEvent);
            }
        };
        TIMGroupManager.getInstance().inviteGroupMember(groupId, list, callback);
    }

    /**
     * 群资料
     */
    public void getGroupDetailInfo(List<String> list) {
        // Error and success both post RefreshChatGroupListEvent, so the list reloads from whatever
        // is cached either way. On success each group is saved as a GroupInfoDto tagged with the
        // current user's id, with the member count turned into a string.
        TIMValueCallBack callback = new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
            @Override
            public void onError(int code, String desc) {
                CommonEvent commonEvent = new CommonEvent();
                RxBus.get().post("RefreshChatGroupListEvent", commonEvent);
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfo> timGroupDetailInfos) {
                for (TIMGroupDetailInfo item : timGroupDetailInfos) {
                    GroupInfoDto infoDto = new GroupInfoDto(item.getGroupOwner(),
                            LoginInfo.getInstance().getId() + "",
                            item.getGroupId(), item.getGroupName(),
                            item.getFaceUrl(), item.getMemberNum() + "",
                            item.getCreateTime());
                    ChatUtils.saveupdateGroupInfo(infoDto);
                }
                CommonEvent commonEvent = new CommonEvent();
                RxBus.get().post("RefreshChatGroupListEvent", commonEvent);
            }
        };
        TIMGroupManager.getInstance().getGroupDetailInfo(list, callback);
    }

    /**
     * 群成员资料
     */
    public void getGroupMembers(final String groupId) {
        // Both outcomes post RefreshGroupPersonnelList with the group id. Only success replaces
        // the saved members, stored as one JSON string for this group and user.
        TIMValueCallBack callback = new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
                Logger.e("getGroupMembers=" + code);
                RxBus.get().post("RefreshGroupPersonnelList", groupId);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                Logger.e("getGroupMembersinfoList=" + timGroupMemberInfos.size());
                String infoListStr = JsonUtils.toJson(timGroupMemberInfos);
                Logger.e("infoListStr=" + infoListStr);
                ChatUtils.saveupdateGroupUserInfo(groupId, LoginInfo.getInstance().getId() + "", infoListStr);
                RxBus.get().post("RefreshGroupPersonnelList", groupId);
            }
        };
        TIMGroupManager.getInstance().getGroupMembers(groupId, callback);
    }

    /**
     * 踢群成员
     */
    public void deleteGroupMember(String groupId, List<String> list) {
        // Both events carry groupId in type so listeners can tell which group the result is for.
        // The event field holds the SDK description on failure and the member results on success.
        TIMValueCallBack callback = new TIMValueCallBack<List<TIMGroupMemberResult>>() {
            @Override
            public void onError(int code, String desc) {
                Common3Event common3Event = new Common3Event();
                common3Event.event = desc;
                common3Event.type = groupId;
                RxBus.get().post("DeleteChatGroupUserInfoError", common3Event);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberResult> timGroupMemberResults) {
                Common3Event common3Event = new Common3Event();
                common3Event.event = timGroupMemberResults;
                common3Event.type = groupId;
                RxBus.get().post("DeleteChatGroupUserInfoSuccess", common3Event);
            }
        };
        TIMGroupManager.getInstance().deleteGroupMember(groupId, list, callback);
    }

    public void quitGroup(final String groupId){
        TIMCallBack callBack = new TIMCallBack() {
            // On failure the local chat record stays and an error event is posted.
            @Override
            public void onError(int i, String s) {
                CommonEvent commonEvent = new CommonEvent();
                commonEvent.event = s;
                RxBus.get().post("quitGroupChatError", commonEvent);
            }
            @Override
            public void onSuccess() {
                // The local chat record is removed only after the server confirms the quit, keyed
                // by group id and current user id.
                ChatUtils.DeleteGroupChatRecord(groupId,LoginInfo.getInstance().getId() + "");
                RxBus.get().post("quitGroupChatEvent",new CommonEvent());
            }
        };
        TIMGroupManager.getInstance().quitGroup(groupId, callBack);
    }

    /**
     * 获取当前用户所在群组
     */
    public void getGroupList() {
        // Failure is only logged and posts nothing, so no refresh event follows.
        TIMValueCallBack callback = new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
            @Override
            public void onError(int i, String s) {
                Logger.e("群组获取失败了。。。。。。。。。");
            }

            @Override
            public void onSuccess(List<TIMGroupBaseInfo> timGroupBaseInfos) {
                Logger.e("群组获取成功了。。。。。。。。。");
                List<TIMGroupBaseInfo> infos = new ArrayList<>();
                List<String> list = new ArrayList<>();
                for (TIMGroupBaseInfo item : timGroupBaseInfos) {
                    // Only groups whose type is exactly Private are kept. For example, three
                    // groups of which one is Private give a one-entry saved list and a detail
                    // request for that id alone. The filtered list is saved before details are
                    // requested.
                    if (TextUtils.equals("Private", item.getGroupType())) {
                        list.add(item.getGroupId());
                        infos.add(item);
                    }
                }
                String infoListStr = JsonUtils.toJson(infos);
                ChatUtils.saveGroupList(LoginInfo.getInstance().getId(), infoListStr);
                getGroupDetailInfo(list);
            }
        };
        TIMGroupManager.getInstance().getGroupList(callback);
    }

    /**
     * Each profile identifier must parse as a decimal integer; otherwise Integer.valueOf throws
     * NumberFormatException and the success event is never posted. Profiles are cached as UserInfo
     * with their remaining fields set to null, empty and 0. The event carries the full profile
     * list with groupId in type. Failure posts nothing.
     */
    public void getUsersProfile(List<String> users,final String groupId){
        TIMFriendshipManager.getInstance().getUsersProfile(users, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {}
            @Override
            public void onSuccess(List<TIMUserProfile> list) {
                for (TIMUserProfile item : list){
                    UserInfo userInfo = new UserInfo(
                            Integer.valueOf(item.getIdentifier()),
                            item.getNickName(),
                            item.getFaceUrl(),
                            null,
                            "",
                            0,
                            0);
                    ChatUtils.saveOrUpdateUserInfo(userInfo);
                }
                Common3Event common3Event=new Common3Event();
                common3Event.event=list;
                common3Event.type = groupId;
                RxBus.get().post("getUsersProfileListSuccess",common3Event);
            }
        });
    }

    /**
     * Single-user form of the profile fetch: the id is wrapped in a one-element list and the same
     * numeric identifier rule applies. Success posts an empty getUsersProfileSuccess event instead
     * of the profiles, so listeners must read the cache.
     */
    public void getUsersProfile(String user){
        List<String> sList = new ArrayList<>();
        sList.add(user);
        TIMFriendshipManager.getInstance().getUsersProfile(sList, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMUserProfile> list) {
                for (TIMUserProfile item : list){
                    UserInfo userInfo = new UserInfo(
                            Integer.valueOf(item.getIdentifier()),
                            item.getNickName(),
                            item.getFaceUrl(),
                            null,
                            "",
                            0,
                            0);
                    ChatUtils.saveOrUpdateUserInfo(userInfo);
                }
                RxBus.get().post("getUsersProfileSuccess",new CommonEvent());
            }
        });
    }

}
