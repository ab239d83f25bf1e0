/*
 * Drives the Mine tab of IndexActivity through Robolectric the way a user would, then asserts on
 * what the screens show and on the data left behind. Each test starts from mine, which resumes the
 * app as a user and waits for the server data, and then opens further screens with open or
 * app.next. Results are read from view text and toasts, Hawk and SharedprefUtil values, LiteDb
 * rows, the IM login user, and the server's tables and list responses. The account tests must
 * record an earlier login with app.loggedInBefore before mine resumes the app, because the
 * accounts list is built from the saved logins.
 */
package com.renvezo.serviceapp;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.ui.BaseWebActivity;
import com.renvezo.serviceapp.ui.ImageLookActivity;
import com.renvezo.serviceapp.ui.IndexActivity;
import com.renvezo.serviceapp.ui.additional.AccountInfoActivity;
import com.renvezo.serviceapp.ui.additional.AdditionalInfoActivity;
import com.renvezo.serviceapp.ui.additional.CheckSheetActivity;
import com.renvezo.serviceapp.ui.additional.DeathInfoActivity;
import com.renvezo.serviceapp.ui.additional.EnterInfoActivity;
import com.renvezo.serviceapp.ui.additional.FeedTransferActivity;
import com.renvezo.serviceapp.ui.additional.SaleInfoActivity;
import com.renvezo.serviceapp.ui.farm.FarmMainActivity;
import com.renvezo.serviceapp.ui.farm.more.SignatureActivity;
import com.renvezo.serviceapp.ui.loginOrRegister.LoginActivity;
import com.renvezo.serviceapp.ui.mine.AccountsActivity;
import com.renvezo.serviceapp.ui.mine.AddFarmActivity;
import com.renvezo.serviceapp.ui.mine.MineTestFragment;
import com.renvezo.serviceapp.ui.mine.ModifyPasswordActivity;
import com.renvezo.serviceapp.utils.LiteDb;
import com.renvezo.serviceapp.utils.SharedprefUtil;
import com.renvezo.serviceapp.view.PhotoView;
import com.tencent.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.renvezo.serviceapp.AppRun.LI;
import static com.renvezo.serviceapp.AppRun.LIU;
import static com.renvezo.serviceapp.AppRun.WANG;
import static com.renvezo.serviceapp.AppRun.ZHANG;
import static com.renvezo.serviceapp.AppRun.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab's jobs run as a user would, against the stand-in server and IM
 * service: the dashboard, accounts, password, farm application, supplementary documents and the
 * photo viewer; then the form rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends JobsTestSupport {

    /**
     * The activity most recently resumed by mine; every call replaces it.
     */
    private IndexActivity mIndex;

    /** The app resumed as this user on the Mine tab (the default one), once its data has come. */
    private View mine(String user, String name) throws Exception {
        // resumeAs returns the activity as Activity; the cast assumes the Mine screens are hosted
        // by IndexActivity.
        mIndex = (IndexActivity) app.resumeAs(user);
        View mine = fragment(mIndex.getSupportFragmentManager(), MineTestFragment.class).getView();
        // Waits until both the user's name and a non-empty to-do count have arrived, so later
        // assertions read server data and not the layout's initial text.
        app.waitUntil(() -> name.equals(textOf(mine, R.id.tv_name)) && !textOf(mine, R.id.tv_mine_todo).isEmpty());
        return mine;
    }

    /**
     * Clicks the view with this id inside the Mine tab, then takes the next started activity,
     * which must be of class cls.
     */
    private <T extends Activity> T open(View mine, int id, Class<T> cls) throws Exception {
        click(mine.findViewById(id));
        return app.next(cls);
    }

    /**
     * Reads only the row views the RecyclerView currently has attached, not the adapter's full
     * data. With the few farms used here, every row is attached.
     */
    private static List<String> farms(View mine) {
        RecyclerView rv = mine.findViewById(R.id.rv_farms);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(textOf(rv.getChildAt(i), R.id.item_farm_name_tv));
        }
        return out;
    }

    // ---- the dashboard ----

    /** Profile, coins, praise, to-do count and farms from the server; a report opens on the server. */
    @Test
    public void dashboard_showsProfileCountsFarmsAndReports() throws Exception {
        // ZHANG's profile feeds every assertion below; the to-do count, coins and praise come from
        // that user's server data.
        View mine = mine(ZHANG, "张伟");
        assertEquals("青山农牧", textOf(mine, R.id.tv_address));
        assertEquals("8 年工作经验", textOf(mine, R.id.tv_time));
        assertEquals("我的猪币 120", textOf(mine, R.id.mine_tv_coincnt));
        assertEquals("收到的赞 2", textOf(mine, R.id.mine_tv_praisecnt));
        assertEquals("8", textOf(mine, R.id.tv_mine_todo));
        // The option text on the fragment's own title bar; the supplementary-documents tests open
        // their menu through this same option.
        assertEquals("补充资料", textOf(mine, R.id.base_option_tv));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mine_tv_addsign).getVisibility());
        // List.toString gives "[a, b]", so one comparison checks both the farm names and their
        // order.
        assertEquals("[青山一场, 青山二场]", farms(mine).toString());
        // Row 0 is the first farm, whose entrance and death counts appear in the row's text.
        View row = ((RecyclerView) mine.findViewById(R.id.rv_farms)).getChildAt(0);
        assertEquals("进猪 1180", textOf(row, R.id.item_farm_entrance_tv));
        assertEquals("死亡 4", textOf(row, R.id.item_farm_death_tv));
        // the farm side of the login, which the farm screens use
        assertEquals(Integer.valueOf(201), Hawk.get("Service_user_id"));
        assertEquals(Integer.valueOf(1), Hawk.get("user_type"));

        // ll_report1 starts BaseWebActivity on a server page, not a native screen.
        BaseWebActivity report = open(mine, R.id.ll_report1, BaseWebActivity.class);
        String url = shadowOf(first(report.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        // The URL must begin with the server's base URL and end with the report path, whose
        // loginUserId of 201 matches the Service_user_id stored above.
        assertTrue(url, url.startsWith(app.server.url()) && url.endsWith("2.2.3/app/report/list.api?loginUserId=201"));
    }

    /** A company picked in the popup narrows the farms to its own (a group manager, type 5). */
    @Test
    public void dashboard_companyFilterNarrowsTheFarms() throws Exception {
        // WANG sees farms from two companies, so a filter has something to narrow.
        View mine = mine(WANG, "王强");
        assertEquals("[青山一场, 青山二场, 株洲一场]", farms(mine).toString());
        click(mine.findViewById(R.id.tv_company));
        // The company list lives in the most recently shown popup window, not in the fragment's
        // own view tree.
        RecyclerView companies = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_filer);
        assertEquals("青山农牧株洲分公司", textOf(companies.getChildAt(1), R.id.item_company_name_tv));
        // Row 1 is the second company, whose name is checked just above before the click.
        click(companies.getChildAt(1));
        // Filtering reloads from the server, so the test waits for the one-farm result instead of
        // asserting at once.
        app.waitUntil(() -> farms(mine).size() == 1);
        assertEquals("株洲一场", farms(mine).get(0));
        assertEquals("青山农牧株洲分公司", textOf(mine, R.id.tv_company));
        // Choosing a company also dismisses the popup.
        assertTrue(!shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** Farms searched by the person in charge. */
    @Test
    public void dashboard_searchByPersonInCharge() throws Exception {
        View mine = mine(WANG, "王强");
        click(mine.findViewById(R.id.tv_top_principal));
        // The name is typed with spaces around it; the tab later shows it without them, so the
        // search input is trimmed.
        type(mine, R.id.et_top_principal, " 刘洋 ");
        click(mine.findViewById(R.id.btn_top_principal));
        app.waitUntil(() -> farms(mine).size() == 1);
        assertEquals("株洲一场", farms(mine).get(0));
        assertEquals("刘洋", textOf(mine, R.id.tv_top_principal));
    }

    /** Farms searched by farm name. */
    @Test
    public void dashboard_searchByFarmName() throws Exception {
        View mine = mine(WANG, "王强");
        click(mine.findViewById(R.id.tv_top_pig));
        type(mine, R.id.et_top_pig, "二场");
        click(mine.findViewById(R.id.btn_top_pig));
        app.waitUntil(() -> farms(mine).size() == 1);
        assertEquals("青山二场", farms(mine).get(0));
        assertEquals("二场", textOf(mine, R.id.tv_top_pig));
    }

    /** A farm row opens the farm, chosen for the farm screens. */
    @Test
    public void dashboard_farmRowOpensTheFarm() throws Exception {
        View mine = mine(ZHANG, "张伟");
        // Row 1 is the second farm, so the farm id stored below is that farm's.
        click(((RecyclerView) mine.findViewById(R.id.rv_farms)).getChildAt(1));
        FarmMainActivity farm = app.next(FarmMainActivity.class);
        // The chosen farm is stored both in Hawk and in shared preferences, and the two must
        // agree.
        assertEquals(Integer.valueOf(102), Hawk.get("porkfarmCompanyId"));
        assertEquals(102, SharedprefUtil.getInt(farm, "porkfarmCompanyId", 0));
        assertEquals("青山二场", textOf(farm, R.id.base_title_tv));
    }

    /** The "add signature" entry opens the signature pad. */
    @Test
    public void dashboard_addSignatureOpensThePad() throws Exception {
        open(mine(ZHANG, "张伟"), R.id.mine_tv_addsign, SignatureActivity.class);
    }

    /** Feed transfer shows its page. */
    @Test
    public void feedTransfer_showsItsPage() throws Exception {
        assertEquals("饲料调拨", textOf(open(mine(ZHANG, "张伟"), R.id.ll_feedtransfer, FeedTransferActivity.class), R.id.base_title_tv));
    }

    // ---- accounts ----

    /** 李娜 had logged in on this device before 张伟. */
    private AccountsActivity accounts() throws Exception {
        // Must run before mine logs ZHANG in, so that LI is already a saved account.
        app.loggedInBefore(LI);
        AccountsActivity a = open(mine(ZHANG, "张伟"), R.id.mine_user_info_layout, AccountsActivity.class);
        // Three rows: the current account, the earlier one, and a last row holding btn_commit.
        app.waitUntil(() -> accountRows(a).getChildCount() == 3);
        // the pull header closes 200 ms after the list shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return a;
    }

    private static RecyclerView accountRows(Activity a) {
        return a.findViewById(R.id.recycler_view);
    }

    /** The saved accounts, the current one first and marked. */
    @Test
    public void accounts_listsTheSavedAccountsCurrentFirst() throws Exception {
        AccountsActivity a = accounts();
        assertEquals("切换账户", textOf(a, R.id.base_title_tv));
        RecyclerView rows = accountRows(a);
        assertEquals("张伟", textOf(rows.getChildAt(0), R.id.tv_username));
        // The login flag shows only on the current account's row; the earlier account's row hides
        // it as GONE.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_loginflag).getVisibility());
        assertEquals("李娜", textOf(rows.getChildAt(1), R.id.tv_username));
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tv_loginflag).getVisibility());
        assertNotNull(rows.getChildAt(2).findViewById(R.id.btn_commit));
    }

    /** Tapping another saved account signs it in with its stored password. */
    @Test
    public void accounts_switchSignsInTheOther() throws Exception {
        // Row 1 is LI's account; switching signs in with that account's stored password.
        click(accountRows(accounts()).getChildAt(1));
        app.next(IndexActivity.class);
        // Both the app's login state and the IM login follow the switch.
        assertEquals(1002, LoginInfo.getInstance().getId());
        assertEquals(LI, TIMManager.getInstance().getLoginUser());
    }

    /** Logging out of the current account goes to the login screen, signed out. */
    @Test
    public void accounts_logOutGoesToLogin() throws Exception {
        // tv_loginout on row 0 acts on the current account, so it signs out instead of removing
        // another account.
        click(accountRows(accounts()).getChildAt(0).findViewById(R.id.tv_loginout));
        app.next(LoginActivity.class);
        // After logout, LoginInfo's id goes back to 0 and the IM service reports no logged-in
        // user.
        assertEquals(0, LoginInfo.getInstance().getId());
        assertNull(TIMManager.getInstance().getLoginUser());
    }

    /** Removing another account takes it off this device. */
    @Test
    public void accounts_removeAnotherFromTheDevice() throws Exception {
        AccountsActivity a = accounts();
        // On a row other than the current one, the same tv_loginout control removes that saved
        // account.
        click(accountRows(a).getChildAt(1).findViewById(R.id.tv_loginout));
        app.waitUntil(() -> accountRows(a).getChildCount() == 2);
        // The current account stays stored in LiteDb, so exactly one LoginInfo row is left.
        assertEquals(1, LiteDb.getInstance().query(LoginInfo.class).size());
    }

    // ---- password ----

    private ModifyPasswordActivity modifyPassword(String old, String fresh, String again) throws Exception {
        AccountsActivity a = accounts();
        click(accountRows(a).getChildAt(0).findViewById(R.id.tv_setpasswd));
        ModifyPasswordActivity m = app.next(ModifyPasswordActivity.class);
        fill(m, old, fresh, again);
        return m;
    }

    /**
     * Types all three fields and presses commit. It is reused on the same screen, so each call
     * overwrites the previous entries.
     */
    private static void fill(Activity m, String old, String fresh, String again) {
        type(m, R.id.et_old_password, old);
        type(m, R.id.et_new_password, fresh);
        type(m, R.id.et_sure_password, again);
        click(m, R.id.btn_commit);
    }

    /** The new password is the one the server takes from then on. */
    @Test
    public void modifyPassword_theServerTakesTheNewOne() throws Exception {
        ModifyPasswordActivity m = modifyPassword("123456", "654321", "654321");
        // The screen finishes only after the server has accepted the change.
        app.waitUntil(m::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Signs in to the server with the new password, showing the server now holds it.
        app.get("app/ansService/login.api?account=13800000001&password=654321&deviceType=2");
        // the saved account, which a later switch back to it signs in with
        assertEquals("654321", LoginInfo.getInstance().getPasswd());
        assertEquals("654321", LiteDb.getInstance().queryById(1001, LoginInfo.class).getPasswd());
    }

    /**
     * The local checks run in a fixed order: old-password length, new-password length,
     * confirmation length, then a match check. Only a wrong old password needs the server.
     */
    @Test
    public void modifyPassword_rules() throws Exception {
        // " 12345 " is seven characters but still fails the six-character rule, so the input is
        // trimmed before its length is checked.
        ModifyPasswordActivity m = modifyPassword(" 12345 ", "654321", "654321");
        assertEquals("原密码长度不低于6位", ShadowToast.getTextOfLatestToast());
        fill(m, "123456", "65432", "65432");
        assertEquals("新密码长度不低于6位", ShadowToast.getTextOfLatestToast());
        // An empty confirmation gets the new-password length message, not a mismatch message, so
        // the confirmation is length-checked first.
        fill(m, "123456", "654321", "");
        assertEquals("新密码长度不低于6位", ShadowToast.getTextOfLatestToast());
        fill(m, "123456", "654321", "654320");
        assertEquals("新密码不一致", ShadowToast.getTextOfLatestToast());
        fill(m, "111111", "654321", "654321");
        // A wrong old password is reported only after the server answers, hence the wait instead
        // of an immediate assertion.
        app.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!m.isFinishing());
    }

    // ---- farm application ----

    private AddFarmActivity addFarm() throws Exception {
        // The farm application screen is opened from the Mine tab as ZHANG.
        return open(mine(ZHANG, "张伟"), R.id.mine_ll_addfarm, AddFarmActivity.class);
    }

    /**
     * Checks that the signature screen is started for a result with need_save false; the default
     * of true makes a missing extra fail. It then returns a two-byte PNG path as if the user had
     * signed.
     */
    private static void signed(AddFarmActivity a) throws Exception {
        click(a, R.id.addfarm_ll_signature);
        ShadowActivity.IntentForResult sign = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SignatureActivity.class.getName(), sign.intent.getComponent().getClassName());
        assertTrue(!sign.intent.getBooleanExtra("need_save", true));
        File png = photo("sign.png", 7, 7);
        // The result must carry the same intent that was started, so the screen accepts it as the
        // answer to its own request.
        shadowOf(a).receiveResult(sign.intent, Activity.RESULT_OK,
                new android.content.Intent().putExtra("signature_path", png.getPath()));
    }

    /** The application with address, storehouse, signature and photos reaches the server. */
    @Test
    public void addFarm_applicationReachesTheServer() throws Exception {
        AddFarmActivity a = addFarm();
        assertEquals("添加猪场", textOf(a, R.id.base_title_tv));
        type(a, R.id.addfarm_et_username, "周勇");
        type(a, R.id.addfarm_et_phone, "13911112222");
        type(a, R.id.addfarm_et_signcard, "430100199001011235");
        // Position 0 of the address picker; the chosen region's text is not fixed, so the test
        // only requires it to be non-empty.
        pick(a.findViewById(R.id.ll_address), 0);
        String region = textOf(a, R.id.tv_address);
        assertTrue(region, !region.isEmpty());
        type(a, R.id.addfarm_et_area, "茶亭镇");
        pick(a.findViewById(R.id.addfarm_ll_storehouse), 0);
        assertEquals("长沙中心仓", textOf(a, R.id.addfarm_tv_storehouse));
        signed(a);
        addPhotos(a, a.findViewById(R.id.photo_rv), photo("farm.jpg", 1, 2, 3));
        click(a, R.id.option_save);
        app.waitUntil(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The first stored application; this test submits only one.
        JsonObject apply = app.table("farmApplies").get(0);
        assertEquals("周勇", apply.get("name").getAsString());
        // The stored area is the picked region followed directly by the typed street, with no
        // separator between them.
        assertEquals(region + "茶亭镇", apply.get("area").getAsString());
        assertEquals(301, apply.get("storehouseId").getAsInt());
        // 201 is ZHANG's service user id, the same value the dashboard test finds in Hawk.
        assertEquals(201, apply.get("applyUserId").getAsInt());
        // The photo and the signature are each stored under their own kind, with the bytes they
        // were created with.
        assertArrayEquals(new byte[]{1, 2, 3}, file(kept("farmApply")));
        assertArrayEquals(new byte[]{7, 7}, file(kept("farmApplySignature")));
    }

    /** The id of the file the server keeps under this kind. */
    private int kept(String kind) throws Exception {
        for (JsonObject f : app.table("files")) {
            if (kind.equals(f.get("kind").getAsString())) {
                return f.get("id").getAsInt();
            }
        }
        throw new AssertionError("no " + kind + " file");
    }

    /**
     * Each save shows one message for the first missing or invalid field: name, phone, ID number,
     * signature, storehouse, then photos. The address is never picked, yet the photo message is
     * reached.
     */
    @Test
    public void addFarm_formChecksInOrder() throws Exception {
        AddFarmActivity a = addFarm();
        click(a, R.id.option_save);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(a, R.id.addfarm_et_username, "周勇");
        // Ten digits is rejected as a phone number; the eleven-digit number below passes.
        type(a, R.id.addfarm_et_phone, "1391111222");
        click(a, R.id.option_save);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.addfarm_et_phone, "13911112222");
        // Seventeen characters is rejected as an ID number; the eighteen-character one below
        // passes.
        type(a, R.id.addfarm_et_signcard, "43010019900101123");
        click(a, R.id.option_save);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.addfarm_et_signcard, "430100199001011235");
        click(a, R.id.option_save);
        assertEquals("请完成签名", ShadowToast.getTextOfLatestToast());
        signed(a);
        click(a, R.id.option_save);
        assertEquals("请选择仓库", ShadowToast.getTextOfLatestToast());
        pick(a.findViewById(R.id.addfarm_ll_storehouse), 0);
        click(a, R.id.option_save);
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
        // None of the refused saves stored an application.
        assertTrue(app.table("farmApplies").isEmpty());
    }

    // ---- supplementary documents ----

    private Activity additional(String user, String name, int entry, Class<? extends Activity> cls) throws Exception {
        AdditionalInfoActivity menu = open(mine(user, name), R.id.base_option_layout, AdditionalInfoActivity.class);
        assertEquals("补充资料", textOf(menu, R.id.base_title_tv));
        click(menu, entry);
        Activity screen = app.next(cls);
        // each screen is titled with the words of its entry
        assertEquals(textOf(menu, entry), textOf(screen, R.id.base_title_tv));
        return screen;
    }

    /**
     * Saving finishes the screen only after the server accepts it; the success toast is checked
     * after that.
     */
    private void saved(Activity a) throws Exception {
        click(a, R.id.btn_save);
        app.waitUntil(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** Picks the first company and batch and the event at that position, and saves the photos as its documents. */
    private void eventDocuments(Activity a, int eventRow, int position, File... photos) throws Exception {
        // The pickers are used in this order because each one refuses until the earlier choice is
        // made.
        pick(a.findViewById(R.id.ll_company), 0);
        pick(a.findViewById(R.id.ll_batch), 0);
        pick(a.findViewById(eventRow), position);
        addPhotos(a, a.findViewById(R.id.pgp_info), photos);
        saved(a);
    }

    /** The number of documents the server lists for a record of the batch. */
    private int documents(String events, int batchId, int recordId) throws Exception {
        for (com.google.gson.JsonElement e : app.get("3.0.0/app/" + events + "/list.api?batchId=" + batchId).getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("recordId").getAsInt() == recordId) {
                return e.getAsJsonObject().get("fileNum").getAsInt();
            }
        }
        throw new AssertionError("no record " + recordId);
    }

    /** A farm's account documents in their groups. */
    @Test
    public void accountInfo_groupsOfDocumentsReachTheServer() throws Exception {
        Activity a = additional(ZHANG, "张伟", R.id.iv_account, AccountInfoActivity.class);
        // Position 1 is the second farm, whose id 102 the stored files refer to.
        pick(a.findViewById(R.id.ll_company), 1);
        assertEquals("青山二场", textOf(a, R.id.tv_company));
        addPhotos(a, a.findViewById(R.id.pgp_kaocha), photo("k.jpg", 1));
        addPhotos(a, a.findViewById(R.id.pgp_qiyang), photo("q.jpg", 5));
        saved(a);
        List<String> groups = new ArrayList<>();
        for (JsonObject f : app.table("files")) {
            assertEquals("farmDocs", f.get("kind").getAsString());
            assertEquals(102, f.get("recordId").getAsInt());
            groups.add(f.get("group").getAsString());
        }
        // Exactly two files, one per photo group, stored as files1 and files5.
        assertTrue(groups.toString(), groups.contains("files1") && groups.contains("files5") && groups.size() == 2);
    }

    /** Documents of a pig entrance. */
    @Test
    public void enterInfo_documentsOfAnEntrance() throws Exception {
        Activity a = additional(ZHANG, "张伟", R.id.iv_enter, EnterInfoActivity.class);
        // Position 1 of the entrance picker is record 702 of batch 601; both photos count as its
        // documents.
        eventDocuments(a, R.id.ll_enter, 1, photo("e.jpg", 1), photo("e2.jpg", 2));
        assertEquals(2, documents("pigEventEntrance", 601, 702));
    }

    /** Documents of a pig sale (刘洋's farm has a sale in an open batch), each photo once in the viewer. */
    @Test
    public void saleInfo_documentsOfASale() throws Exception {
        Activity a = additional(LIU, "刘洋", R.id.iv_sale, SaleInfoActivity.class);
        RecyclerView grid = a.findViewById(R.id.pgp_info);
        addPhotos(a, grid, photo("s1.jpg", 1), photo("s2.jpg", 2));
        // Row 1 is the second photo, so the viewer should page over both photos.
        click(grid.getChildAt(1).findViewById(R.id.pictures_iv_content));
        ImageLookActivity look = app.next(ImageLookActivity.class);
        assertEquals(2, ((ViewPager) look.findViewById(R.id.vp_img)).getAdapter().getCount());
        look.finish();
        // After the viewer is closed and reaped, the sale screen is in front again, with its two
        // photos still in the grid.
        app.reap();
        // One more photo is added to the two already in the grid, so the saved sale record counts
        // three documents.
        eventDocuments(a, R.id.ll_event, 0, photo("s.jpg", 3));
        assertEquals(3, documents("pigEventSale", 604, 902));
    }

    /** Documents of a pig death, and the photo viewer over them. */
    @Test
    public void deathInfo_documentsOfADeath() throws Exception {
        Activity a = additional(ZHANG, "张伟", R.id.iv_death, DeathInfoActivity.class);
        eventDocuments(a, R.id.ll_event, 0, photo("d.jpg", 4));
        // Record 801 of batch 601 gets the single death photo.
        assertEquals(1, documents("pigEventDeath", 601, 801));
    }

    /** A stock-take sheet goes to the farm. */
    @Test
    public void checkSheet_stockTakeOfAFarm() throws Exception {
        Activity a = additional(ZHANG, "张伟", R.id.iv_check_sheet, CheckSheetActivity.class);
        pick(a.findViewById(R.id.check_sheet_company), 0);
        assertEquals("青山一场", textOf(a, R.id.check_sheet_tv_company));
        addPhotos(a, a.findViewById(R.id.pgp_info), photo("c.jpg", 6));
        saved(a);
        JsonObject kept = app.table("files").get(0);
        assertEquals("inventory", kept.get("kind").getAsString());
        // The stock-take photo is stored as kind inventory against farm 101, the first farm.
        assertEquals(101, kept.get("recordId").getAsInt());
    }

    /** The pickers and the save button refuse until each earlier choice is made. */
    @Test
    public void supplementary_choicesAreMadeInOrder() throws Exception {
        Activity a = additional(ZHANG, "张伟", R.id.iv_death, DeathInfoActivity.class);
        click(a, R.id.ll_batch);
        // The batch picker refuses before a farm is chosen, and save refuses before anything is
        // filled in.
        assertEquals("请先选择猪场", ShadowToast.getTextOfLatestToast());
        click(a, R.id.btn_save);
        assertEquals("请先填写相关信息", ShadowToast.getTextOfLatestToast());
        pick(a.findViewById(R.id.ll_company), 1);
        click(a, R.id.ll_event);
        assertEquals("请先选择批次", ShadowToast.getTextOfLatestToast());
        // 青山二场's open batch has a death record, then the photos are still missing
        pick(a.findViewById(R.id.ll_batch), 0);
        pick(a.findViewById(R.id.ll_event), 0);
        click(a, R.id.btn_save);
        assertEquals("请选择死猪资料", ShadowToast.getTextOfLatestToast());

        // A fresh trip through mine and the menu starts the check-sheet screen with nothing
        // chosen.
        Activity check = additional(ZHANG, "张伟", R.id.iv_check_sheet, CheckSheetActivity.class);
        click(check, R.id.btn_save);
        assertEquals("请先选择猪场", ShadowToast.getTextOfLatestToast());
        pick(check.findViewById(R.id.check_sheet_company), 0);
        click(check, R.id.btn_save);
        assertEquals("请选择盘点资料", ShadowToast.getTextOfLatestToast());

        // 青山一场's open batch has no sale
        Activity sale = additional(ZHANG, "张伟", R.id.iv_sale, SaleInfoActivity.class);
        pick(sale.findViewById(R.id.ll_company), 0);
        pick(sale.findViewById(R.id.ll_batch), 0);
        click(sale, R.id.ll_event);
        // With no sale in that batch, the event picker shows a toast instead of a list.
        assertEquals("暂无更多销售记录", ShadowToast.getTextOfLatestToast());
    }

    /** A document photo opens full-screen at its place in the list; a tap on it closes the viewer. */
    @Test
    public void photoViewer_opensAtThePhotoAndATapCloses() throws Exception {
        Activity a = additional(ZHANG, "张伟", R.id.iv_enter, EnterInfoActivity.class);
        RecyclerView grid = a.findViewById(R.id.pgp_info);
        addPhotos(a, grid, photo("p1.jpg", 1), photo("p2.jpg", 2));
        click(grid.getChildAt(1).findViewById(R.id.pictures_iv_content));
        ImageLookActivity look = app.next(ImageLookActivity.class);
        ViewPager pages = look.findViewById(R.id.vp_img);
        assertEquals(2, pages.getAdapter().getCount());
        // The viewer opens on page 1, the photo that was tapped.
        assertEquals(1, pages.getCurrentItem());
        View photo = first(pages, PhotoView.class);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a single tap.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Idling one second lets any delayed tap handling run before the viewer is checked for
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(look.isFinishing());
    }
}
