// Stand-in for the Tencent IM SDK manager: an in-process IM service. One user at a time is signed
// in; a message sent to a user waits in that user's inbox and goes to the message listeners once
// that user is signed in (at once if already). Callbacks run on the main looper.
package com.tencent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {

    /** Error codes of this service. */
    static final int ERR_INVALID = 1;
    static final int ERR_NOT_LOGGED_IN = 2;
    static final int ERR_GROUP = 3;
    static final int ERR_FILE = 4;

    private static final TIMManager sInstance = new TIMManager();

    private Context mContext;
    private volatile String mLoginUser;
    private TIMConnListener mConnListener;
    private TIMUserStatusListener mUserStatusListener;
    TIMGroupAssistantListener mGroupAssistantListener;
    private final List<TIMMessageListener> mMessageListeners = new CopyOnWriteArrayList<>();
    private TIMOfflinePushSettings mOfflinePushSettings;
    private TIMGroupSettings mGroupSettings;
    private boolean mStorage = true;
    private boolean mAutoReport = true;
    private boolean mGroupInfoStorage;
    private boolean mRecentContact = true;
    /** Received messages not yet handed to the listeners, by receiver. */
    private final Map<String, List<TIMMessage>> mInbox = new HashMap<>();
    /** Unread counts, by receiver and conversation. */
    private final Map<String, Integer> mUnread = new HashMap<>();
    /** Group events for users not signed in, handed to the group assistant listener at their sign-in. */
    private final Map<String, List<TIMGroupManager.Event>> mGroupEvents = new HashMap<>();

    public static TIMManager getInstance() {
        return sInstance;
    }

    public void init(Context ctx) {
        mContext = ctx.getApplicationContext();
    }

    /** Signs the user in, then hands the messages waiting for that user to the listeners. */
    public void login(int sdkAppId, TIMUser user, String userSig, final TIMCallBack cb) {
        String identifier = user == null ? null : user.mIdentifier;
        // Only emptiness is checked here and sdkAppId is ignored, so any non-empty sig signs in;
        // the IM SDK checks the sig against the app on its servers and reports an error for a bad
        // one.
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            post(() -> cb.onError(ERR_INVALID, "identifier or sig is empty"));
            return;
        }
        mLoginUser = identifier;
        post(cb::onSuccess);
        post(this::deliverPending);
        post(this::deliverGroupEvents);
    }

    public void logout(final TIMCallBack cb) {
        mLoginUser = null;
        post(cb::onSuccess);
    }

    /**
     * The user signed in on another device (not an IM SDK call; for the hosts of this stand-in):
     * signed out here, and the user status listener hears onForceOffline.
     */
    public void forceOffline(String identifier) {
        if (identifier != null && identifier.equals(mLoginUser)) {
            mLoginUser = null;
            final TIMUserStatusListener listener = mUserStatusListener;
            if (listener != null) {
                post(listener::onForceOffline);
            }
        }
    }

    /** The signed-in user's identifier, or null. */
    public String getLoginUser() {
        return mLoginUser;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    public void addMessageListener(TIMMessageListener listener) {
        mMessageListeners.add(listener);
        post(this::deliverPending);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        mMessageListeners.remove(listener);
    }

    /**
     * The listener is kept but never called in this stub, while the IM SDK reports connect and
     * disconnect events to it.
     */
    public void setConnectionListener(TIMConnListener listener) {
        mConnListener = listener;
    }

    /**
     * Only forceOffline reaches this listener here; onUserSigExpired is never called, while the IM
     * SDK calls it when the sig runs out.
     */
    public void setUserStatusListener(TIMUserStatusListener listener) {
        mUserStatusListener = listener;
    }

    public void setGroupAssistantListener(TIMGroupAssistantListener listener) {
        mGroupAssistantListener = listener;
    }

    public void initGroupSettings(TIMGroupSettings settings) {
        mGroupSettings = settings;
    }

    public void configOfflinePushSettings(TIMOfflinePushSettings settings) {
        mOfflinePushSettings = settings;
    }

    /**
     * This switch, those below it through disableRecentContact, and the group and push settings
     * above are only stored and read nowhere in this stub, while in the IM SDK they change how it
     * behaves.
     */
    public void disableStorage() {
        mStorage = false;
    }

    public void disableAutoReport() {
        mAutoReport = false;
    }

    public void enableGroupInfoStorage(boolean enable) {
        mGroupInfoStorage = enable;
    }

    public void disableRecentContact() {
        mRecentContact = false;
    }

    void send(TIMConversation conversation, final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb) {
        final String sender = mLoginUser;
        String peer = conversation.getPeer();
        if (sender == null) {
            post(() -> cb.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        if (TextUtils.isEmpty(peer) || msg.isEmpty()) {
            post(() -> cb.onError(ERR_INVALID, "no peer or no element"));
            return;
        }
        List<String> receivers;
        TIMConversation theirs;
        if (conversation.getType() == TIMConversationType.Group) {
            receivers = TIMGroupManager.getInstance().memberIds(peer);
            if (receivers == null || !receivers.remove(sender)) {
                post(() -> cb.onError(ERR_GROUP, "not a member of group " + peer));
                return;
            }
            theirs = conversation;
        } else {
            receivers = Collections.singletonList(peer);
            theirs = new TIMConversation(TIMConversationType.C2C, sender);
        }
        msg.stamp(sender, conversation);
        TIMMessage copy = msg.copyFor(theirs);
        synchronized (this) {
            for (String receiver : receivers) {
                List<TIMMessage> inbox = mInbox.get(receiver);
                if (inbox == null) {
                    inbox = new ArrayList<>();
                    mInbox.put(receiver, inbox);
                }
                inbox.add(copy);
                String key = unreadKey(receiver, theirs);
                Integer count = mUnread.get(key);
                mUnread.put(key, count == null ? 1 : count + 1);
            }
        }
        post(() -> cb.onSuccess(msg));
        if (receivers.contains(sender)) {
            post(this::deliverPending);
        }
    }

    synchronized void setRead(TIMConversation conversation) {
        if (mLoginUser != null) {
            mUnread.remove(unreadKey(mLoginUser, conversation));
        }
    }

    private static String unreadKey(String user, TIMConversation conversation) {
        return user + "|" + conversation.getType() + "|" + conversation.getPeer();
    }

    private void deliverPending() {
        List<TIMMessage> msgs;
        synchronized (this) {
            if (mLoginUser == null || mMessageListeners.isEmpty()) {
                return;
            }
            msgs = mInbox.remove(mLoginUser);
        }
        if (msgs != null) {
            for (TIMMessageListener listener : mMessageListeners) {
                listener.onNewMessages(msgs);
            }
        }
    }

    synchronized void tell(String user, TIMGroupManager.Event event) {
        mGroupEvents.computeIfAbsent(user, u -> new ArrayList<>()).add(event);
    }

    private void deliverGroupEvents() {
        List<TIMGroupManager.Event> events;
        synchronized (this) {
            events = mLoginUser == null ? null : mGroupEvents.remove(mLoginUser);
        }
        if (events != null && mGroupAssistantListener != null) {
            for (TIMGroupManager.Event event : events) {
                event.on(mGroupAssistantListener);
            }
        }
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void readFile(String path, final TIMValueCallBack<byte[]> cb) {
        try {
            final byte[] bytes = Files.readAllBytes(new File(path).toPath());
            post(() -> cb.onSuccess(bytes));
        } catch (Exception e) {
            post(() -> cb.onError(ERR_FILE, String.valueOf(e)));
        }
    }

    static void copyFile(String from, String to, final TIMCallBack cb) {
        try {
            File target = new File(to);
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            Files.copy(new File(from).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            post(cb::onSuccess);
        } catch (Exception e) {
            post(() -> cb.onError(ERR_FILE, String.valueOf(e)));
        }
    }
}
