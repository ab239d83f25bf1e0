package com.renvezo.serviceapp;

import android.app.Activity;

import com.renvezo.serviceapp.ui.IndexActivity;
import com.renvezo.serviceapp.ui.StartActivity;
import com.renvezo.serviceapp.ui.loginOrRegister.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.junit.Assert.assertTrue;

/**
 * The start command (see README, "Start the program"): starts the app in its host, Robolectric, as a
 * user would, with the stand-in server and IM service running. StartActivity is launched from the
 * manifest's launcher intent with its permissions granted, the server answers the version check, and
 * the run goes on through the screens a new user sees: the login screen, then, logging in as the
 * seeded user 13800000001 / 123456, the index screen. Each screen reached is printed with its visible
 * texts and drawn to screens/NN-Name.png. Not a test: surefire runs only *Test classes by default.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    private static final File SCREENS = new File("screens");
    private int mCount;

    @Test
    public void run() throws Exception {
        AppRun app = new AppRun();
        System.out.println("stand-in server at " + app.server.url() + ", IM service in process");

        Activity start = app.launch();
        show(app, start);
        assertTrue(start instanceof StartActivity);

        Activity login = app.next(LoginActivity.class);
        show(app, login);

        AppRun.type(login, R.id.login_account_et, "13800000001");
        AppRun.type(login, R.id.login_password_et, "123456");
        System.out.println("typed 13800000001 / 123456, tapped 登录");
        AppRun.click(login, R.id.login_btn);

        Activity index = app.next(IndexActivity.class);
        // the Mine tab shows the user's profile once the server has answered
        app.waitUntil(() -> AppRun.shows(index, "张伟"));
        show(app, index);

        AppRun.click(index, R.id.main_ll_messages);
        app.waitUntil(() -> true);
        show(app, index);
        app.close();
    }

    private void show(AppRun app, Activity activity) throws Exception {
        app.waitUntil(() -> true);
        String name = activity.getClass().getSimpleName();
        File png = new File(SCREENS, String.format("%02d-%s.png", ++mCount, name));
        AppRun.png(activity, png);
        System.out.println();
        System.out.println("== " + name + " ==  (" + png.getPath() + ")");
        for (String text : AppRun.texts(activity)) {
            System.out.println("  " + text);
        }
    }
}
