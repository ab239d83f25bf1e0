package com.renvezo.serviceapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import com.renvezo.serviceapp.adapter.C2CChatAdapter;
import com.renvezo.serviceapp.im.model.ChatDto;
import com.renvezo.serviceapp.im.model.TextMessage;
import com.renvezo.serviceapp.utils.RecorderUtil;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import org.robolectric.shadows.ShadowActivity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.utils.LiteDb;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMUser;
import com.tencent.TIMValueCallBack;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric as a user would: the stand-in server and IM service running, screens
 * started from the intents the app sends (a back stack: the screen below stops, a finished screen is
 * destroyed), the main looper run until the screen shows what is awaited. Also reads screens (texts,
 * PNG) and acts as the other IM users.
 */
public final class AppRun {

    /** Seeded users, by IM identifier = app user id. */
    public static final String ZHANG = "1001", LI = "1002", WANG = "1003", LIU = "1004";

    /** Everything the IM service hands to the signed-in user, whoever it is. */
    private static final List<TIMMessage> sDelivered = new CopyOnWriteArrayList<>();
    private static boolean sListening;

    public final StubServer server;
    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> mStack = new ArrayList<>();
    private final Set<ActivityController<? extends Activity>> mStopped = new HashSet<>();

    public AppRun() throws Exception {
        server = StubServer.shared();
        server.reset();
        TIMManager.getInstance().init(app);
        if (!sListening) {
            sListening = true;
            TIMManager.getInstance().addMessageListener(msgs -> {
                sDelivered.addAll(msgs);
                return false;
            });
        }
        // messages left in an inbox by an earlier run are handed out now, before this run's store exists
        for (String id : new String[]{ZHANG, LI, WANG, LIU, "1005", "1006"}) {
            imLogin(id);
        }
        TIMManager.getInstance().logout(done());
        idle();
        LiteDb.init(app);
        // the IM service knows the server's users (the IM account import)
        for (JsonElement u : get("app/ansService/6s.api").getAsJsonArray("data")) {
            JsonObject o = u.getAsJsonObject();
            TIMFriendshipManager.getInstance().setUserProfile(o.get("id").getAsString(), o.get("nickname").getAsString(), "");
        }
    }

    /** The state a former login of this seeded user left: the cached login and IM sig. */
    public void loggedInBefore(String id) throws Exception {
        JsonObject u = get("app/ansService/login.api?account=1380000000" + id.charAt(3) + "&password=123456&deviceType=2&deviceToken=")
                .getAsJsonObject("data");
        LoginInfo.saveLoginInfo(u.get("id").getAsInt(), u.get("account").getAsString(), u.get("phone").getAsString(),
                u.get("nickname").getAsString(), u.get("tag").getAsInt(), "", u.get("pigCoins").getAsInt(),
                u.get("timUserSig").getAsString(), "", "", "123456");
    }

    /** Starts the app from the launcher intent of its manifest, with its permissions granted. */
    public Activity launch() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launcher);
        return start(launcher);
    }

    /** The launched app, resumed as the given seeded user, on its index screen. */
    public Activity resumeAs(String id) throws Exception {
        loggedInBefore(id);
        launch();
        return next(com.renvezo.serviceapp.ui.IndexActivity.class);
    }

    /** Starts the screen the intent names, as the system would on top of the current one. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!mStack.isEmpty()) {
                    end(mStack.get(mStack.size() - 1));
                }
            } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                for (int n = mStack.size() - 1; n >= 0; n--) {
                    if (mStack.get(n).get().getClass() == cls) {
                        while (mStack.size() > n + 1) {
                            end(mStack.get(mStack.size() - 1));
                        }
                        ActivityController<T> below = (ActivityController<T>) mStack.get(n);
                        below.newIntent(intent);
                        foreground();
                        return below.get();
                    }
                }
            }
            background();
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
            mStack.add(c);
            reap();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to start a screen of this class, and starts it. */
    public <T extends Activity> T next(Class<T> cls) throws Exception {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent i;
            while ((i = shadowOf(app).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return start(found[0]);
    }

    public Activity top() {
        return mStack.get(mStack.size() - 1).get();
    }

    /** Destroys the screens that have finished; the one that comes to the top again is resumed. */
    public void reap() {
        for (int n = mStack.size() - 1; n >= 0; n--) {
            if (n < mStack.size() && mStack.get(n).get().isFinishing()) {
                end(mStack.get(n));
                foreground();
            }
        }
    }

    private void end(ActivityController<? extends Activity> c) {
        mStack.remove(c);
        if (!mStopped.remove(c)) {
            c.pause().stop();
        }
        c.destroy();
    }

    /** The top screen stops, as when another comes over it or the user leaves the app. */
    public void background() {
        ActivityController<? extends Activity> c = mStack.isEmpty() ? null : mStack.get(mStack.size() - 1);
        if (c != null && mStopped.add(c)) {
            c.pause().stop();
        }
    }

    /** The top screen is shown again. */
    public void foreground() {
        ActivityController<? extends Activity> c = mStack.isEmpty() ? null : mStack.get(mStack.size() - 1);
        if (c != null && mStopped.remove(c)) {
            c.restart().resume();
        }
    }

    /** Destroys every screen. */
    public void close() {
        while (!mStack.isEmpty()) {
            end(mStack.get(mStack.size() - 1));
        }
        idle();
    }

    // ---- the looper ----

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (its clock too) while the io threads answer, until done holds. */
    public void waitUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            reap();
            if (done.call()) {
                return;
            }
            assertTrue("timed out on " + (mStack.isEmpty() ? "" : top().getClass().getSimpleName() + " " + texts(top()))
                            + ", last toast " + ShadowToast.getTextOfLatestToast(),
                    System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    // ---- what a screen shows ----

    /** The shown TextView with exactly this text (in the screen or a shown dialog). */
    public static TextView text(Activity activity, String text) {
        TextView found = find(activity.getWindow().getDecorView(), text);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (found == null && d.isShowing()) {
                found = find(d.getWindow().getDecorView(), text);
            }
        }
        assertNotNull("not shown: " + text + " in " + texts(activity), found);
        return found;
    }

    public static boolean shows(Activity activity, String text) {
        return texts(activity).contains(text);
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list's row that shows this text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    public static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view and lets the looper run (a click handler may post its work; ButterKnife's accepts the next tap then). */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A finger down and up on a list row (lists that take touches, not clicks). */
    public static void tap(View row) {
        ViewGroup list = (ViewGroup) row.getParent();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A finger on the view: down at (x, y0), moved to and lifted at (x, y1). */
    public static void drag(View view, float y0, float y1) {
        float x = view.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int n = 1; n <= 5; n++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + n * 20, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * n / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y1, 0));
        idle();
    }

    public static void click(View view) {
        assertTrue("cannot tap " + view, view.performClick());
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        EditText et = activity.findViewById(id);
        et.requestFocus();
        et.setText(text);
    }

    /** The texts a user sees: of the screen, then of each shown dialog. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                collect(d.getWindow().getDecorView(), out);
            }
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        boolean onScreen = view.getGlobalVisibleRect(new Rect());
        if (!onScreen) {
            // off the window (a pull header) or scrolled out
        } else if (view instanceof EditText) {
            EditText et = (EditText) view;
            out.add(et.getText().length() > 0 ? et.getText().toString() : "[" + et.getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the screen, and any shown dialog over it, into a PNG (needs native graphics). */
    public static void png(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View dv = d.isShowing() ? d.getWindow().getDecorView() : null;
            if (dv != null && dv.getWidth() > 0) {
                canvas.drawColor(0x99000000);
                canvas.save();
                canvas.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
                dv.draw(canvas);
                canvas.restore();
            }
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // ---- the other IM users ----

    /** Signs the user in on the IM service (as the other users' devices do); the sig is not checked there. */
    public static void imLogin(String id) {
        TIMUser user = new TIMUser();
        user.setIdentifier(id);
        TIMManager.getInstance().login(0, user, "sig", done());
        idle();
    }

    /** The app's user is signed in on the IM service again (the app's own session). */
    public static void backToApp() {
        imLogin(LoginInfo.getInstance().getId() + "");
    }

    /** From another user's device: signs in as from, sends, and hands the IM service back to the app. */
    public static void sendAs(String from, TIMConversationType type, String peer, TIMMessage msg) {
        imLogin(from);
        boolean[] sent = new boolean[1];
        TIMManager.getInstance().getConversation(type, peer).sendMessage(msg, ok(m -> sent[0] = true));
        idle();
        assertTrue(sent[0]);
        backToApp();
    }

    /** Does work on the IM service as another user (from that user's device). */
    public static void withUser(String id, Runnable work) {
        imLogin(id);
        work.run();
        idle();
        backToApp();
    }

    public static <T> T withUser(String id, Callable<T> work) throws Exception {
        imLogin(id);
        T out = work.call();
        idle();
        backToApp();
        return out;
    }

    /** IM callbacks that fail the run on an error. */
    public static TIMCallBack done() {
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess() {
            }
        };
    }

    public static <T> TIMValueCallBack<T> ok(Consumer<T> success) {
        return new TIMValueCallBack<T>() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess(T t) {
                success.accept(t);
            }
        };
    }

    /** What the IM service hands to user id when it signs in (messages sent to it so far). */
    public static List<TIMMessage> inboxOf(String id) {
        sDelivered.clear();
        imLogin(id);
        List<TIMMessage> out = new ArrayList<>(sDelivered);
        backToApp();
        return out;
    }

    // ---- chat screens (one-to-one and group chats show the same list) ----

    @SuppressWarnings("unchecked")
    public static List<ChatDto> rows(Activity chat) {
        List<ChatDto> rows = ((C2CChatAdapter) ((RecyclerView) chat.findViewById(R.id.pig_chat_rv)).getAdapter()).getDatas();
        return rows == null ? new ArrayList<>() : rows;
    }

    public static ChatDto last(Activity chat) {
        List<ChatDto> rows = rows(chat);
        return rows.isEmpty() ? new ChatDto() : rows.get(rows.size() - 1);
    }

    public static TIMMessage text(String s) {
        return new TextMessage(s, null).getMessage();
    }

    /** A photo file in the app's cache (as the gallery or camera leaves one). */
    public String photo(String name) throws Exception {
        File f = new File(app.getCacheDir(), name);
        save(f);
        return f.getPath();
    }

    public static void save(File f) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The next screen the activity started for a result (picker, camera). */
    public static ShadowActivity.IntentForResult forResult(Activity activity) {
        ShadowActivity.IntentForResult next;
        do {
            next = shadowOf(activity).getNextStartedActivityForResult();
        } while (next.requestCode < 0);
        return next;
    }

    /** A finger down or up on the view at height y. */
    public static void press(View view, int action, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, y, 0));
        idle();
    }

    /** Holds the chat's talk button for over a second while the microphone records, then lets go. */
    public static void holdToTalk(Activity chat) throws Exception {
        View talk = chat.findViewById(R.id.pig_chat_audio_input_tv);
        press(talk, MotionEvent.ACTION_DOWN, 10);
        // the microphone: what the recorder records into its file (Robolectric's recorder writes nothing)
        Field f = chat.getClass().getDeclaredField("recorder");
        f.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream(((RecorderUtil) f.get(chat)).getFilePath())) {
            out.write("#!AMR\n".getBytes("US-ASCII"));
            out.write(new byte[320]);
        }
        Thread.sleep(1100);
        press(talk, MotionEvent.ACTION_UP, 10);
    }

    /** A private group made on the IM service by owner (from its device) with the members. */
    public static String groupOf(String name, String owner, String... members) {
        imLogin(owner);
        TIMGroupManager.CreateGroupParam param = TIMGroupManager.getInstance().new CreateGroupParam();
        param.setGroupName(name);
        param.setGroupType("Private");
        List<TIMGroupMemberInfo> infos = new ArrayList<>();
        for (String m : members) {
            TIMGroupMemberInfo info = new TIMGroupMemberInfo();
            info.setUser(m);
            infos.add(info);
        }
        param.setMembers(infos);
        String[] id = new String[1];
        TIMGroupManager.getInstance().createGroup(param, ok(groupId -> id[0] = groupId));
        idle();
        backToApp();
        return id[0];
    }

    /** The group's member ids and name on the IM service, as the app's user sees them ([] when not a member). */
    public static List<String> members(String groupId) {
        List<String> out = new ArrayList<>();
        TIMGroupManager.getInstance().getGroupMembers(groupId, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> list) {
                for (TIMGroupMemberInfo m : list) {
                    out.add(m.getUser());
                }
            }
        });
        idle();
        return out;
    }

    public static String groupName(String groupId) {
        String[] name = new String[1];
        TIMGroupManager.getInstance().getGroupDetailInfo(Collections.singletonList(groupId),
                AppRun.<List<TIMGroupDetailInfo>>ok(list -> name[0] = list.get(0).getGroupName()));
        idle();
        return name[0];
    }

    // ---- the server ----

    /** A table of the stand-in server's store, live (the stand-in has no call to read or seed it). */
    @SuppressWarnings("unchecked")
    public List<JsonObject> table(String name) throws Exception {
        Field store = StubServer.class.getDeclaredField("mStore");
        store.setAccessible(true);
        Object s = store.get(server);
        Method t = s.getClass().getDeclaredMethod("t", String.class);
        t.setAccessible(true);
        return (List<JsonObject>) t.invoke(s, name);
    }

    public JsonObject get(String path) throws Exception {
        try (InputStream in = new URL(server.url() + "/" + path).openStream()) {
            JsonObject o = new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
            assertEquals(o.toString(), 200, o.get("code").getAsInt());
            return o;
        }
    }
}
