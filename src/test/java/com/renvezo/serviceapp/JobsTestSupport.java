package com.renvezo.serviceapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.im.imbusiness.LoginBusiness;
import com.renvezo.serviceapp.utils.LiteDb;
import com.tencent.TIMCallBack;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: a fresh stand-in server per test, signing in as the login screen does,
 * starting screens as their callers do, and reading what a screen shows or the server holds.
 */
public abstract class JobsTestSupport {
    protected StubServer mServer;

    @Before
    public void startServer() throws Exception {
        mServer = StubServer.shared();
        mServer.reset();
        LiteDb.init(RuntimeEnvironment.getApplication());
        // ButterKnife ignores clicks until a click's "enable again" runs on the looper; one left
        // pending when a test ended would swallow every click after it.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** As LoginActivity does after login.api: the login is stored and the IM service signed in. */
    protected void signIn(int appUserId) throws Exception {
        String phone = String.format("1380000%04d", appUserId - 1000);
        JsonObject login = get("app/ansService/login.api?account=" + phone + "&password=123456&deviceType=2").getAsJsonObject("data");
        LoginInfo.saveLoginInfo(appUserId, phone, phone, login.get("nickname").getAsString(), login.get("tag").getAsInt(), "",
                login.get("pigCoins").getAsInt(), login.get("timUserSig").getAsString(), "", "", "123456");
        final boolean[] done = new boolean[1];
        LoginBusiness.loginIm(appUserId + "", LoginInfo.getInstance().getTimUserSig(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
                done[0] = true;
            }
        });
        waitUntil(() -> done[0]);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the screen this one asked for, with the intent it used. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().equals(cls.getName()));
        return start(cls, next);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the HTTP calls (io thread) finish and their results run on the main looper. */
    protected static void waitUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (done.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    protected JsonObject get(String path) throws Exception {
        try (InputStream in = new URL(mServer.url() + "/" + path).openStream()) {
            return new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    protected static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String textOf(Activity a, int id) {
        return textOf(a.getWindow().getDecorView(), id);
    }

    /** The shown TextView with exactly this text, or null. */
    protected static TextView find(View view, String text) {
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

    protected static TextView text(View root, String text) {
        TextView found = find(root, text);
        assertNotNull("not shown: " + text, found);
        return found;
    }

    protected static TextView text(Activity a, String text) {
        return text(a.getWindow().getDecorView(), text);
    }

    /** The window of the dialog shown last. */
    protected static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** A finger down and up on the view (for lists that take touches, not clicks). */
    protected static void tap(View row) {
        touch(row, 0);
    }

    protected static void longPress(View row) {
        touch(row, ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void touch(View view, long hold) {
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ViewGroup list = (ViewGroup) row.getParent();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (hold > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold));
        }
        long up = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
