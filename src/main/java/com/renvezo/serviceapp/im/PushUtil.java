/*
 * Shows a system notification for incoming IM messages while the app is in the background. A
 * single instance observes MessageEvent, and each update carrying a TIMMessage goes to PushNotify.
 * PushNotify drops the message unless it is a C2C or group message from someone else, not marked
 * receive-without-notify, passes the chat filter and yields a non-empty summary. A surviving
 * message becomes an auto-cancelling notification that opens IndexActivity, under a fresh id.
 */
package com.renvezo.serviceapp.im;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.base.App;
import com.renvezo.serviceapp.im.imEvent.MessageEvent;
import com.renvezo.serviceapp.im.model.ImMessage;
import com.renvezo.serviceapp.im.model.MessageFactory;
import com.renvezo.serviceapp.ui.IndexActivity;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupReceiveMessageOpt;
import com.tencent.TIMMessage;

import java.util.Observable;
import java.util.Observer;

public class PushUtil implements Observer {

	private static PushUtil instance = new PushUtil();

	private static int pushNum = 0;

	/**
	 * 每条推送通知的编号
	 */
	private static int pushId = 1;


	private PushUtil(){
		// Runs when the eager static field is initialised, so the first MessageEvent instance is
		// observed before getInstance is ever called.
		MessageEvent.getInstance().addObserver(this);
	}
	public static PushUtil getInstance(){
		// after an account switch MessageEvent is a new instance; adding again is ignored
		MessageEvent.getInstance().addObserver(instance);
		return instance;
	}
	

	private void  PushNotify(TIMMessage msg){

		boolean isForeground = Foreground.get().isForeground();

		if(msg == null || isForeground)
			return;

		if (msg.getConversation().getType() != TIMConversationType.Group
				&& msg.getConversation().getType() != TIMConversationType.C2C)
			return;

		if (msg.isSelf())
			return;

		if (msg.getRecvFlag() == TIMGroupReceiveMessageOpt.ReceiveNotNotify){
			return;
		}

		// A null result from the filter ends processing with no notification.
		Object imMessage = ChatUtils.ReceiveMsgFilter(msg, 2);
		if (imMessage == null) {
			return;
		}

		ImMessage message = MessageFactory.getMessage(msg);

		if (null == message)
			return;

		String summary = message.getSummary();

		if (TextUtils.isEmpty(summary)){
			return;
		}

		NotificationManager mNotificationManager =(NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);

		Notification notify;
		NotificationCompat.Builder mBuilder= new NotificationCompat.Builder(App.getAppContext());

		Intent notificationIntent =new Intent(App.getAppContext(),IndexActivity.class);
		// SINGLE_TOP with CLEAR_TOP reuses an existing IndexActivity and closes activities above
		// it instead of stacking a new one.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP| Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Request code 0 and flags 0 are used for every message, so all notifications share an
		// equal PendingIntent.
		PendingIntent pendingIntent = PendingIntent.getActivity(App.getAppContext(), 0,notificationIntent, 0);

		mBuilder.setContentTitle("农牧助手")
				.setContentText(summary).setContentIntent(pendingIntent)
				.setTicker("农牧助手:" + summary).setWhen(System.currentTimeMillis())
				.setDefaults(Notification.DEFAULT_ALL).setSmallIcon(R.mipmap.app_launcher);

		notify = mBuilder.build();
		notify.flags |= Notification.FLAG_AUTO_CANCEL;

		// The id is incremented before use, so ids start at 2 and each notification gets its own
		// slot instead of replacing the previous one.
		pushId += 1;

		mNotificationManager.notify(pushId, notify);
	}

	public static void resetPushNum() {
		pushNum = 0;
	}
	
	/**
	 * Cancels only the notification with the latest pushId; earlier ones stay visible.
	 */
	public void reset() {
		NotificationManager mNotificationManager =(NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.cancel(pushId);
	}

	@Override
	public void update(Observable observable, Object msg) {

		if(observable instanceof MessageEvent){

			// The payload is cast to TIMMessage; a null payload is skipped.
			TIMMessage timMessage = (TIMMessage) msg;
			if(timMessage != null){
				PushNotify(timMessage); //有消息通知管家
			}
		}

	}
}
