package com.renvezo.serviceapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvezo.serviceapp.ui.home.ImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests of the contacts, personnel, Mine and to-do screens add to AppRun: pickers,
 * photo grids, long presses, fragments and the files the server keeps; and, for the screen tests
 * that start their screens themselves, starting, waiting and asking the server.
 */
public abstract class JobsTestSupport {
    protected AppRun app;

    @Before
    public void run() throws Exception {
        // ButterKnife ignores taps until a tap's "enable again" has run on the looper; one left
        // pending by an earlier test would swallow the first tap of this one.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        app = new AppRun();
    }

    @After
    public void close() {
        app.close();
    }

    protected static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String textOf(Activity a, int id) {
        return textOf(a.getWindow().getDecorView(), id);
    }

    /** The shown TextView with exactly this text under root, or null. */
    protected static TextView find(View view, String text) {
        return AppRun.find(view, text);
    }

    /** The first view of this class under root, or null. */
    protected static <V extends View> V first(View root, Class<V> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = first(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static <F extends Fragment> F fragment(FragmentManager fm, Class<F> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        AppRun.idle();
    }

    protected static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    /** The window of the dialog shown last. */
    protected static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        return d.getWindow().getDecorView();
    }

    protected static void longPress(View row) {
        ViewGroup list = (ViewGroup) row.getParent();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        AppRun.idle();
    }

    /** Taps the row until its picker shows (its list may still be loading), then takes this entry of the first wheel. */
    protected void pick(View row, int position) throws Exception {
        app.waitUntil(() -> {
            row.performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && first(d.getWindow().getDecorView(), NumberPicker.class) != null;
        });
        View picker = dialog();
        first(picker, NumberPicker.class).setValue(position);
        AppRun.click(find(picker, "确定"));
    }

    /** A photo as the image selector hands it back: a file of these bytes. */
    protected static File photo(String name, int... bytes) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            for (int b : bytes) {
                out.write(b);
            }
        }
        return f;
    }

    /** Taps the grid's add tile and answers the image selector with these photos. */
    protected static void addPhotos(Activity a, RecyclerView grid, File... photos) {
        AppRun.click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.pictures_iv_content));
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("nothing opened", open);
        assertEquals(ImageSelectorActivity.class.getName(), open.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        for (File f : photos) {
            paths.add(f.getPath());
        }
        shadowOf(a).receiveResult(open.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        AppRun.idle();
    }

    /** The bytes of a file the server keeps (file/<id>). */
    protected byte[] file(int id) throws IOException {
        try (InputStream in = new URL(app.server.url() + "/file/" + id).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) {
                out.write(b);
            }
            return out.toByteArray();
        }
    }

    // ---- for the screen tests that start their screens themselves, on the shared stand-in server ----

    public static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Lets the HTTP calls (io thread) finish and their results run on the main looper. */
    public static void waitUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            AppRun.idle();
            if (done.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The shared stand-in server's answer (JSON) to a GET of the path. */
    public static JsonObject get(String path) throws Exception {
        try (InputStream in = new URL(StubServer.shared().url() + "/" + path).openStream()) {
            return new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
    }
}
