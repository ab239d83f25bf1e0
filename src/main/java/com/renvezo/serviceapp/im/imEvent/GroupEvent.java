/*
 * Listens for Tencent IM group events and mirrors them into the local group cache and onto RxBus.
 * init enables local group-info storage and registers the singleton as the group assistant
 * listener, so callbacks reach this object only after init. Member join and quit callbacks edit
 * the JSON member list in the cached GroupInfoDto for the logged-in user, and every member
 * callback posts getGroupPersonnelList. Group add and update callbacks rebuild the cached row from
 * TIMGroupCacheInfo, and an update that renames the group also stores and broadcasts a hint chat
 * message.
 */
package com.renvezo.serviceapp.im.imEvent;

import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.event.Common3Event;
import com.renvezo.serviceapp.entity.event.CommonEvent;
import com.renvezo.serviceapp.im.model.ChatDto;
import com.renvezo.serviceapp.im.model.CustomMessage;
import com.renvezo.serviceapp.im.model.GroupInfoDto;
import com.renvezo.serviceapp.im.model.HintMsg;
import com.renvezo.serviceapp.im.model.ImMessage;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.renvezo.serviceapp.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.tencent.TIMGroupAssistantListener;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMGroupSettings;
import com.tencent.TIMManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class GroupEvent extends Observable implements TIMGroupAssistantListener {


	public static final String publicGroup = "Public";
	public static final String privateGroup = "Private";
	public static final String chatRoom = "ChatRoom";

	public static enum NotifyType{
		REFRESH,	//刷新数据
		ADD,		//增加群
		DEL,		//删除群
		UPDATE,		//更新群信息
	}

	private final String TAG = "GroupInfo";
	public class NotifyCmd {
		public final NotifyType type;
		public final Object data;
		NotifyCmd(NotifyType type, Object data){
			this.type = type;
			this.data = data;
		}
	}

	private static GroupEvent instance = new GroupEvent();

	/**
	 * The eager field is non-null until clear() runs. The lazy path builds a new instance only
	 * after that, and the new instance is not a registered listener until init() is called on it.
	 */
	public static GroupEvent getInstance(){


		if (instance == null) {
			synchronized (GroupEvent.class) {
				if (instance == null)
					instance = new GroupEvent();
			}
		}
		return instance;
	}
	private GroupEvent(){}

	public void init(){
		// 设置是否本地存储群组信息
		TIMManager.getInstance().enableGroupInfoStorage(true);
		//注册群组助手监听器
		TIMManager.getInstance().setGroupAssistantListener(this);
		//设置群组信息属性选项 可以修改需要获取的选项
		TIMGroupSettings groupSettings = new TIMGroupSettings();

		TIMGroupSettings.Options groupInfo = groupSettings.new Options();
		groupSettings.setGroupInfoOptions(groupInfo);

		TIMGroupSettings.Options memberInfo = groupSettings.new Options();
		groupSettings.setMemberInfoOptions(memberInfo);

		TIMManager.getInstance().initGroupSettings(groupSettings);
	}

	@Override
	public void onMemberJoin(String chatGroupId, List<TIMGroupMemberInfo> members) {
		Logger.e("成员加入－－－－－－－－－－－－－－－"+chatGroupId);
		// Posted first, so the personnel refresh happens even when no cached group row exists.
		RxBus.get().post("getGroupPersonnelList", chatGroupId);

		// The cache is keyed by group id plus the logged-in user id as a string.
		GroupInfoDto dto = ChatUtils.getGroupInfo(chatGroupId, LoginInfo.getInstance().getId()+"");

		if(dto != null){

			// Members are kept as a JSON list in the row; new members are appended and departed
			// members are removed in onMemberQuit.
			List<TIMGroupMemberInfo> timGroupMemberInfos = (List<TIMGroupMemberInfo>) JsonUtils.fromJson(dto.getTIMGroupMemberInfo(),new TypeToken<List<TIMGroupMemberInfo>>(){}.getType());

			if(timGroupMemberInfos==null){
				timGroupMemberInfos = new ArrayList<>();
			}
			// Joined members are appended as given, with no check against entries already stored.
			timGroupMemberInfos.addAll(members);
			dto.setTIMGroupMemberInfo(JsonUtils.toJson(timGroupMemberInfos));

			ChatUtils.saveupdateGroupInfo(dto);
		}

		// The group id travels in the type field and the joined member list in event, which is
		// where GroupMemberJoinEvent subscribers read them.
		Common3Event<Object> memJoin = new Common3Event<>();
		memJoin.type = chatGroupId;
		memJoin.event = members;

		RxBus.get().post("GroupMemberJoinEvent",memJoin);

	}


	@Override
	public void onMemberQuit(String chatGroupId, List<String> members) {

		Logger.e("成员退出"+chatGroupId);
		RxBus.get().post("getGroupPersonnelList", chatGroupId);

		// Quitting members are taken out of the cached JSON list, and the bus event reports them.
		GroupInfoDto dto = ChatUtils.getGroupInfo(chatGroupId, LoginInfo.getInstance().getId()+"");
		if(dto != null){
			List<TIMGroupMemberInfo> timGroupMemberInfos = (List<TIMGroupMemberInfo>) JsonUtils.fromJson(dto.getTIMGroupMemberInfo(),new TypeToken<List<TIMGroupMemberInfo>>(){}.getType());
			// A cached row with no stored member list is left unsaved.
			if(timGroupMemberInfos != null){
				// Walks from the end so a removal never shifts an index still to be visited. For
				// example, with [a,b,c] and b quitting, i=2 keeps c, i=1 removes b and i=0 keeps
				// a.
				for(int i = timGroupMemberInfos.size() - 1; i >= 0; i--){
					if(members.contains(timGroupMemberInfos.get(i).getUser())){
						timGroupMemberInfos.remove(i);
					}
				}
				dto.setTIMGroupMemberInfo(JsonUtils.toJson(timGroupMemberInfos));
				ChatUtils.saveupdateGroupInfo(dto);
			}
		}

		Common3Event<Object> memQuit = new Common3Event<>();
		memQuit.type = chatGroupId;
		memQuit.event = members;
		RxBus.get().post("GroupMemberQuitEvent",memQuit);
	}

	@Override
	public void onMemberUpdate(String s, List<TIMGroupMemberInfo> members) {
		Logger.e("成员更新"+s);
		RxBus.get().post("getGroupPersonnelList", s);
	}

	@Override
	public void onGroupAdd(TIMGroupCacheInfo timGroupCacheInfo) {//群组信息
		Logger.e("加入群聊====");
		setChanged();

		String groupCacheInfoID = timGroupCacheInfo.getGroupInfo().getGroupId();
		String groupCacheInfoName = timGroupCacheInfo.getGroupInfo().getGroupName();
		String groupCacheInfofaceUrl = timGroupCacheInfo.getGroupInfo().getFaceUrl();

		String groupCacheInfomemberNumber = timGroupCacheInfo.getGroupInfo().getMemberNum()+"";
		String groupCacheInfogroupOwner = timGroupCacheInfo.getGroupInfo().getGroupOwner();
		long groupCacheInfocreateTime = timGroupCacheInfo.getGroupInfo().getCreateTime();

		// Only groups whose type is the literal "Private" are cached and announced; other types
		// are not stored.
		if(timGroupCacheInfo != null && timGroupCacheInfo.getGroupInfo().getGroupType().equals("Private")){

			GroupInfoDto dto = new GroupInfoDto(
					groupCacheInfogroupOwner,
					LoginInfo.getInstance().getId()+"",
					groupCacheInfoID,
					groupCacheInfoName,
					groupCacheInfofaceUrl, groupCacheInfomemberNumber,
					groupCacheInfocreateTime);
			ChatUtils.saveupdateGroupInfo(dto);

			// Posted after the save, so subscribers that read the cache see the new row.
			RxBus.get().post("updateChatGroupInfo", groupCacheInfoID);

		}
	}

	@Override
	public void onGroupDelete(String s) {
		setChanged();
		Logger.e("群删除======onGroupDelete");
	}

	@Override
	public void onGroupUpdate(TIMGroupCacheInfo timGroupCacheInfo) {

		Logger.e("群消息======timGroupCacheInfo=" + timGroupCacheInfo.getGroupInfo().getGroupName() + "   timGroupCacheInfoID= " + timGroupCacheInfo.getGroupInfo().getGroupId());

		// Holds the logged-in user id, which serves as the second part of the cache key.
		String chatroomID = LoginInfo.getInstance().getId()+"";

		String timGroupCacheInfoID = timGroupCacheInfo.getGroupInfo().getGroupId();
		String groupCacheInfogroupOwner = timGroupCacheInfo.getGroupInfo().getGroupOwner();
		long groupCacheInfocreateTime = timGroupCacheInfo.getGroupInfo().getCreateTime();

		GroupInfoDto dto = new GroupInfoDto(
				groupCacheInfogroupOwner,
				chatroomID,
				timGroupCacheInfoID,
				timGroupCacheInfo.getGroupInfo().getGroupName(),
				timGroupCacheInfo.getGroupInfo().getFaceUrl(),
				timGroupCacheInfo.getGroupInfo().getMemberNum()+"",
				groupCacheInfocreateTime);

		// The old row must be read before the save below, or the name comparison would see the new
		// values and never detect a rename.
		GroupInfoDto oldDto = ChatUtils.getGroupInfo(timGroupCacheInfoID, chatroomID);
		ChatUtils.saveupdateGroupInfo(dto);

		// An unchanged name only triggers a refresh. A missing old row or a null new name falls
		// through as a rename, so the first update for an uncached group also writes a hint.
		if(oldDto != null && dto.getGroupName() != null && dto.getGroupName().equals(oldDto.getGroupName())){
			RxBus.get().post("updateChatGroupInfo", timGroupCacheInfoID);
			return;
		}

		// An update that changes the group name is recorded as a group-name hint message in the
		// chat.
		HintMsg hintMsg = new HintMsg("Hint", "群组名称修改："+dto.getGroupName());

		// One timestamp is shared by the DTO, both database writes and the broadcast, so all of
		// them line up.
		long currTimeLong = System.currentTimeMillis();

		// The hint is stored as JSON text, while custMessb holds the JSON of the wrapped message
		// whose id keys both records.
		String msgText = JsonUtils.toJson(hintMsg);

		ImMessage im = new CustomMessage(hintMsg.getText());
		String custMessb = JsonUtils.toJson(im.getMessage());
		String msgId = im.getMessage().getMsgId();
		String title = "Hint";

		ChatDto chatDto = new ChatDto("", chatroomID,
				msgText, currTimeLong, 0, 1,
				msgId, 1, custMessb, title, timGroupCacheInfoID);

		Logger.e("chatDto="+chatDto.toString());

		// The hint is written to the chat record and to the group message history, with the same
		// message id, before any event is posted.
		ChatUtils.SaveOrUpdateChatMsgToDB(timGroupCacheInfoID, "", chatroomID,
        		msgText,2, 0, currTimeLong,1, msgId, custMessb, title);

		ChatUtils.saveGroupMessageRecord(timGroupCacheInfoID,"",chatroomID,
				msgText,2,0,currTimeLong,msgId,custMessb,title);

		CommonEvent<ChatDto> event = new CommonEvent<>();
		event.event = chatDto;

		// The same event object is posted under three topics, then updateChatGroupInfo signals the
		// changed group.
		RxBus.get().post("onChatReceiveMsg",event);
		RxBus.get().post("refreshMessageList",event);
		RxBus.get().post("ReceiveMessageUpdateList",event);
		RxBus.get().post("updateChatGroupInfo", timGroupCacheInfoID);
	}

	/**
	 * The listener registered with TIMManager in init is not removed here.
	 */
	public void clear(){
		instance=null;
	}
}
