/*
 * Drives the app's start-up, login, password reset, registration, forced sign-out, unread badge
 * and tab flows end to end through the AppRun harness. The harness launches activities, types and
 * clicks into views, waits for the next activity, and exposes the server's tables, SMS codes and
 * requests, with TIMManager standing for the IM login. Each test gets a fresh AppRun in setUp and
 * closes it in tearDown, so seeded accounts and sessions do not carry over between tests. Flows
 * that finish asynchronously are checked with waitUntil polling rather than right after the click.
 */
package com.renvezo.serviceapp;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.VersionInfo;
import com.renvezo.serviceapp.im.model.TextMessage;
import com.renvezo.serviceapp.ui.IndexActivity;
import com.renvezo.serviceapp.ui.loginOrRegister.ForgetPasswordActivity;
import com.renvezo.serviceapp.ui.loginOrRegister.LoginActivity;
import com.renvezo.serviceapp.ui.loginOrRegister.RegisterActivity;
import com.renvezo.serviceapp.ui.loginOrRegister.SettingPasswordActivity;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.renvezo.serviceapp.AppRun.LI;
import static com.renvezo.serviceapp.AppRun.ZHANG;
import static com.renvezo.serviceapp.AppRun.click;
import static com.renvezo.serviceapp.AppRun.shows;
import static com.renvezo.serviceapp.AppRun.textOf;
import static com.renvezo.serviceapp.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start-up, session and account jobs from their start, on the stand-in server and IM service;
 * then the rules and error paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndAccountJobsTest {

    /**
     * A harness built per test; it holds the application, the server and the activity sequence.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        // Closing releases what the harness opened, before the next test builds its own.
        app.close();
    }

    // ---- jobs ----

    /** An older install is offered the server's upgrade; 取消 goes on to the login screen. */
    @Test
    public void start_olderInstallIsOfferedTheUpgradeAndCancelGoesOn() throws Exception {
        // The installed version 0.9 is older than the server's 1.0, and it must be set before
        // launch so the version check sees it.
        installedVersion("0.9");
        Activity start = app.launch();
        // Waits for the upgrade dialog, then checks that it shows the server's release notes.
        AlertDialog dialog = upgradeDialog(start);
        assertTrue(shows(start, "1.0版本：待办、补充资料与聊天。"));
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        // Cancelling does not end the start-up; it moves on to login.
        app.next(LoginActivity.class);
        // Even after cancelling, the server's version is kept in VersionInfo.
        assertEquals("1.0", VersionInfo.getInstance().getVersionCode());
    }

    /** A cached session signs in to the IM service and opens the index screen. */
    @Test
    public void resume_cachedSessionOpensIndex() throws Exception {
        // Seeds a stored login for ZHANG, so the launch skips the login screen.
        app.loggedInBefore(ZHANG);
        app.launch();
        Activity index = app.next(IndexActivity.class);
        // The IM sign-in happens as part of resuming, before the index screen is read.
        assertEquals(ZHANG, TIMManager.getInstance().getLoginUser());
        // The profile numbers arrive after the screen opens, so this polls for them.
        app.waitUntil(() -> shows(index, "我的猪币 120"));
    }

    /** An up-to-date install goes to login; a seeded user logs in and reaches the index screen. */
    @Test
    public void login_seededUserReachesIndex() throws Exception {
        app.launch();
        Activity login = app.next(LoginActivity.class);
        // Without installedVersion, the install already matches the server's 1.0, so no dialog
        // appears and login shows that version.
        assertEquals("当前版本号: 1.0", textOf(login, R.id.version_tv));
        type(login, R.id.login_account_et, "13800000002");
        type(login, R.id.login_password_et, "123456");
        // The values checked below come from the server's seeded row for this account: id 1002,
        // nickname 李娜, and IM user LI.
        click(login, R.id.login_btn);
        Activity index = app.next(IndexActivity.class);
        assertEquals(1002, LoginInfo.getInstance().getId());
        assertEquals("李娜", LoginInfo.getInstance().getNickname());
        assertEquals(LI, TIMManager.getInstance().getLoginUser());
        app.waitUntil(() -> shows(index, "李娜"));
    }

    /** A forgotten password is reset by SMS code, and the new one logs in. */
    @Test
    public void forgotPassword_smsCodeThenNewPassword() throws Exception {
        app.launch();
        Activity login = app.next(LoginActivity.class);
        click(login, R.id.login_forget_password_tv);
        Activity forget = app.next(ForgetPasswordActivity.class);
        type(forget, R.id.forgetpassword_phone_et, "13800000004");
        click(forget, R.id.forgetpassword_get_verification_code_tv);
        // The countdown text appears only once the code request is accepted, which also means a
        // code has been issued to read next.
        app.waitUntil(() -> textOf(forget, R.id.forgetpassword_get_verification_code_tv).matches("\\d+s后重新发送"));
        // The code is read from what the server issued for this phone, not typed as a fixed value.
        type(forget, R.id.forgetpassword_verification_code_et, app.server.smsCode("13800000004"));
        click(forget, R.id.forgetpassword_next_btn);
        Activity setting = app.next(SettingPasswordActivity.class);
        type(setting, R.id.setting_password_new_et, "654321");
        type(setting, R.id.setting_password_new_sure_et, "654321");
        click(setting, R.id.setting_password_sure_btn);
        // Saving the new password returns to login.
        app.next(LoginActivity.class);
        // Asks the server to log in with the new password.
        app.get("app/ansService/login.api?account=13800000004&password=654321");
    }

    /** A new account registers with an SMS code and is logged in. */
    @Test
    public void register_newAccountWithSmsCode() throws Exception {
        Activity register = app.start(new Intent(app.app, RegisterActivity.class));
        // Chooses the veterinarian identity; the server row later reads tag 2 for this
        // registration.
        click(register, R.id.register_identity_type_veterinarian_tv);
        type(register, R.id.register_phone_et, "13900000099");
        click(register, R.id.register_get_verification_code_tv);
        // The code exists only after the server handles the request, so this waits for it before
        // typing.
        app.waitUntil(() -> app.server.smsCode("13900000099") != null);
        type(register, R.id.register_verification_code_et, app.server.smsCode("13900000099"));
        type(register, R.id.register_password_et, "abcdef");
        click(register, R.id.register_btn);
        app.next(IndexActivity.class);
        assertEquals("13900000099", LoginInfo.getInstance().getAccount());
        // The IM user name is the new account's numeric id written as a string.
        assertEquals(LoginInfo.getInstance().getId() + "", TIMManager.getInstance().getLoginUser());
        JsonObject user = app.get("app/ansService/login.api?account=13900000099&password=abcdef").getAsJsonObject("data");
        assertEquals(2, user.get("tag").getAsInt());
    }

    /** Signed in elsewhere, the user is told, signed out and sent to login. */
    @Test
    public void kickedOff_signedOutToLogin() throws Exception {
        app.resumeAs(ZHANG);
        // Forcing ZHANG offline on the IM side triggers the app's kicked-off handling.
        TIMManager.getInstance().forceOffline(ZHANG);
        app.next(LoginActivity.class);
        assertEquals("账号在另外一台设备登录了", ShadowToast.getTextOfLatestToast());
        // An id of 0 shows the stored login was cleared.
        assertEquals(0, LoginInfo.getInstance().getId());
    }

    /** A message on another tab shows the unread badge; in the background it is notified. */
    @Test
    public void unreadBadgeAndNotification() throws Exception {
        Activity index = app.resumeAs(ZHANG);
        // A one-to-one text message from LI to ZHANG, sent while ZHANG's index screen is open.
        AppRun.sendAs(LI, TIMConversationType.C2C, ZHANG, new TextMessage("在吗", null).getMessage());
        // The badge must read "1" and also be visible, since the view can hold the text while
        // hidden.
        app.waitUntil(() -> "1".equals(textOf(index, R.id.tv_num)) && index.findViewById(R.id.tv_num).isShown());

        app.background();
        Thread.sleep(1000); // the list refresh is throttled to one a second
        AppRun.sendAs(LI, TIMConversationType.C2C, ZHANG, new TextMessage("明天开会", null).getMessage());
        NotificationManager nm = (NotificationManager) app.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // While in the background, the message raises exactly one system notification, with the
        // app name as its title and the message text as its body.
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("农牧助手", shadowOf(shown.get(0)).getContentTitle());
        assertEquals("明天开会", shadowOf(shown.get(0)).getContentText());
        app.foreground();
        // Back in the foreground, the badge counts both unread messages.
        app.waitUntil(() -> "2".equals(textOf(index, R.id.tv_num)));
    }

    /** The four tabs each show their screen. */
    @Test
    public void fourTabs() throws Exception {
        Activity index = app.resumeAs(ZHANG);
        click(index, R.id.main_ll_contacts);
        // Each tab's content loads asynchronously, so each tab click is followed by a poll.
        app.waitUntil(() -> shows(index, "陈静") && shows(index, "李娜"));
        click(index, R.id.main_ll_personnel);
        app.waitUntil(() -> shows(index, "6S人员") && shows(index, "赵磊"));
        click(index, R.id.main_ll_messages);
        // The personnel name must disappear, which shows the messages tab replaced the previous
        // screen rather than stacking on it.
        app.waitUntil(() -> shows(index, "消息") && !shows(index, "赵磊"));
        click(index, R.id.main_ll_mine);
        app.waitUntil(() -> shows(index, "我的猪币 120"));
        // Only the chosen tab's label is selected.
        assertTrue(index.findViewById(R.id.main_tv_mine).isSelected());
        assertFalse(index.findViewById(R.id.main_tv_messages).isSelected());
    }

    // ---- rules and error paths ----

    /** A forced upgrade offers only 确定, which opens the download page and closes the app. */
    @Test
    public void forcedUpgradeOnlyOpensTheDownload() throws Exception {
        installedVersion("0.9");
        // Edits the server's version row before launch, because the start-up reads it when it
        // begins.
        versionRow().addProperty("force", true);
        Activity start = app.launch();
        AlertDialog dialog = upgradeDialog(start);
        // A forced upgrade hides 取消, so the user cannot go on without upgrading.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent view = shadowOf(app.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The download page URL is built from the server's address and the version's package file.
        assertEquals("http://127.0.0.1/app/download/serviceapp-1.0.apk", view.getDataString());
        // After opening the download, the start screen finishes instead of going on to login.
        assertTrue(start.isFinishing());
    }

    /** Login refuses an empty account and a short password before asking, and shows the server's refusal. */
    @Test
    public void loginRefusals() throws Exception {
        app.launch();
        Activity login = app.next(LoginActivity.class);
        click(login, R.id.login_btn);
        // The empty account is checked before the password, and before any request is sent.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_account_et, "13800000001");
        type(login, R.id.login_password_et, "12345");
        click(login, R.id.login_btn);
        // Five characters fall below the six-character minimum, and this too is refused locally.
        assertEquals("密码不得低于6位", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_password_et, "1234567");
        click(login, R.id.login_btn);
        // Seven characters pass the local check, so the refusal comes from the server and arrives
        // later.
        app.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login stores no user.
        assertEquals(0, LoginInfo.getInstance().getId());
    }

    /** At login, a typed account is signed in even while an earlier session's signature is kept. */
    @Test
    public void typedAccountWinsOverAKeptSession() throws Exception {
        // ZHANG's kept session exists, but the login screen is opened directly so the account can
        // be typed.
        app.loggedInBefore(ZHANG);
        Activity login = app.start(new Intent(app.app, LoginActivity.class));
        type(login, R.id.login_account_et, "13800000002");
        type(login, R.id.login_password_et, "123456");
        click(login, R.id.login_btn);
        app.next(IndexActivity.class);
        // The IM user is the typed account, LI, not the kept ZHANG.
        assertEquals(LI, TIMManager.getInstance().getLoginUser());
    }

    /** The reset refuses a wrong phone, a wrong code (server), a short password and a mismatch. */
    @Test
    public void passwordResetRefusals() throws Exception {
        Activity forget = app.start(new Intent(app.app, ForgetPasswordActivity.class));
        // Ten digits are refused locally, so no code is requested.
        type(forget, R.id.forgetpassword_phone_et, "1380000000");
        click(forget, R.id.forgetpassword_get_verification_code_tv);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.forgetpassword_phone_et, "13800000004");
        click(forget, R.id.forgetpassword_get_verification_code_tv);
        app.waitUntil(() -> app.server.smsCode("13800000004") != null);
        // Picks a code certain to differ from the one issued: "111111" if the issued code is
        // "000000", and "000000" otherwise.
        type(forget, R.id.forgetpassword_verification_code_et, "000000".equals(app.server.smsCode("13800000004")) ? "111111" : "000000");
        click(forget, R.id.forgetpassword_next_btn);
        app.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Opens the password screen directly with the phone extra, so the local password rules are
        // checked without a valid code.
        Intent intent = new Intent(app.app, SettingPasswordActivity.class).putExtra("Phone_Num", "13800000004");
        Activity setting = app.start(intent);
        type(setting, R.id.setting_password_new_et, "12345");
        click(setting, R.id.setting_password_sure_btn);
        // The length rule is checked before the confirmation field, so the empty confirmation is
        // not reported.
        assertEquals("密码长度不低于6位", ShadowToast.getTextOfLatestToast());
        type(setting, R.id.setting_password_new_et, "123456");
        type(setting, R.id.setting_password_new_sure_et, "123457");
        click(setting, R.id.setting_password_sure_btn);
        // A confirmation that differs by one digit is refused.
        assertEquals("确认密码是否一样", ShadowToast.getTextOfLatestToast());
    }

    private void installedVersion(String name) {
        // Changes the versionName of the app's own package in Robolectric's package manager, which
        // the app then reads as its installed version.
        shadowOf(app.app.getPackageManager()).getInternalMutablePackageInfo(app.app.getPackageName()).versionName = name;
    }

    private AlertDialog upgradeDialog(Activity start) throws Exception {
        // The dialog may appear after the version request returns, so this polls until the latest
        // dialog is a showing AlertDialog.
        app.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(start, "强制升级"));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private JsonObject versionRow() throws Exception {
        // Returns the first row of the server's versions table, which the forced-upgrade test
        // edits.
        return app.table("versions").get(0);
    }
}
