/*
 * Drives the farm screens under Robolectric the way a user would: each test starts an activity
 * with the intent its caller uses, taps rows, pickers and the number pad, submits, and then checks
 * the views, the result handed back to the caller, or what the server's JSON endpoints now return.
 * setUp resets the shared server, initialises the local database and stores a login before every
 * test. fill, submit, openPicker and confirmPicker carry the pick, type and submit sequence shared
 * by the feed and drug forms. has and chargerTodos read to-do lists back, the find overloads walk
 * view trees by type or text, and the nested Media provider gives the image selector its list of
 * paths.
 */
package com.renvezo.serviceapp.ui.farm;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.FarmEntity;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.model.FarmModel;
import com.renvezo.serviceapp.ui.farm.home.OutPutActivity;
import com.renvezo.serviceapp.ui.farm.home.ReceivedDrugActivity;
import com.renvezo.serviceapp.ui.farm.home.ReceivedFeedActivity;
import com.renvezo.serviceapp.ui.farm.home.RefundDrugActivity;
import com.renvezo.serviceapp.ui.farm.home.RefundFeedActivity;
import com.renvezo.serviceapp.ui.farm.home.RefundFeedStoreHouseActivity;
import com.renvezo.serviceapp.ui.farm.more.SignatureActivity;
import com.renvezo.serviceapp.ui.home.ImageSelectorActivity;
import com.renvezo.serviceapp.ui.mine.AddFarmActivity;
import com.renvezo.serviceapp.ui.mine.TODODeathDetailsActivity;
import com.renvezo.serviceapp.utils.LiteDb;
import com.renvezo.serviceapp.utils.SharedprefUtil;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static com.renvezo.serviceapp.AppRun.idle;
import static com.renvezo.serviceapp.JobsTestSupport.get;
import static com.renvezo.serviceapp.JobsTestSupport.start;
import static com.renvezo.serviceapp.JobsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The farm screens run as a user would: started as their callers start them, against the
 * stand-in server; picks, taps, submits; then what the screen or its caller shows and what the
 * server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class FarmScreensTest {
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        // The server instance is shared across tests, so it is reset here; otherwise an earlier
        // test's submissions could appear in to-do lists or stock figures.
        mServer = StubServer.shared();
        mServer.reset();
        // Initialised before any screen or model call in a test touches the local database.
        LiteDb.init(RuntimeEnvironment.getApplication());
        // 张伟 (app user 1001) is logged in; the Mine tab stored his farm-side id 201 (in charge of 青山一场/二场)
        loginAs(1001, 201);
    }

    @Test
    public void imageSelector_picksSeveralImagesAndReturnsTheirPaths() throws Exception {
        // photo writes a three-byte file; the test checks paths only, never image content.
        File older = photo("older.jpg");
        File newer = photo("newer.jpg");
        // Listed newest first, so after the camera tile at position 0 the grid shows newer at 1
        // and older at 2.
        Media.sPaths = Arrays.asList(newer.getPath(), older.getPath());
        // Registered under MediaStore's authority so the selector's media query reaches
        // Media.query.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // as GroupChatActivity opens it
        Intent intent = new Intent().putExtra("show_camera", true).putExtra("max_select_count", 6).putExtra("select_count_mode", 1);
        ActivityController<ImageSelectorActivity> c = start(ImageSelectorActivity.class, intent);
        RecyclerView grid = c.get().findViewById(R.id.selector_image_rlv);
        idle();
        // Three cells: the camera tile plus the two listed images.
        assertEquals(3, grid.getChildCount());
        assertEquals("拍摄照片", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_camera)).getText().toString());
        // Taps older (position 2) and then newer (position 1); the label counts two selections
        // against the maximum of 6 passed in the intent.
        grid.getChildAt(2).performClick();
        grid.getChildAt(1).performClick();
        assertEquals("完成(2/6)", textOf(c.get(), R.id.base_option_tv));

        c.get().findViewById(R.id.base_option_layout).performClick();
        // ButterKnife's click debounce re-enables all bound clicks from the main looper
        idle();
        assertTrue(c.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c.get()).getResultCode());
        // The result keeps tap order, older before newer, not the newest-first order of the grid.
        assertEquals(Arrays.asList(older.getPath(), newer.getPath()),
                shadowOf(c.get()).getResultIntent().getStringArrayListExtra("select_result"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signature_forTheFarmApplicationComesBackAsAPng() throws Exception {
        AddFarmActivity addFarm = start(AddFarmActivity.class, new Intent()).get();
        addFarm.findViewById(R.id.addfarm_ll_signature).performClick();
        // The click starts SignatureActivity for a result; its intent is reused to start that
        // screen here and to route the result back below.
        ShadowActivity.IntentForResult open = shadowOf(addFarm).getNextStartedActivityForResult();
        SignatureActivity signature = start(SignatureActivity.class, open.intent).get();
        sign(signature);
        text(signature, "保存").performClick();

        assertTrue(signature.isFinishing());
        Intent result = shadowOf(signature).getResultIntent();
        try (InputStream in = new FileInputStream(result.getStringExtra("signature_path"))) {
            // At least one dark pixel proves the stroke drawn by sign reached the saved file.
            assertTrue("strokes are in the saved PNG", darkPixels(BitmapFactory.decodeStream(in)) > 0);
        }
        // Hands the signature screen's result code and intent to the farm form as a returning
        // result would, which makes it load the signature image.
        shadowOf(addFarm).receiveResult(open.intent, shadowOf(signature).getResultCode(), result);
        assertNotNull(((ImageView) addFarm.findViewById(R.id.addfarm_iv_signature)).getDrawable());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signature_fromMineIsUploadedAndShown() throws Exception {
        SignatureActivity signature = start(SignatureActivity.class, new Intent()).get();
        // Saving before any stroke only shows the prompt toast.
        text(signature, "保存").performClick();
        assertEquals("请完成签名", ShadowToast.getTextOfLatestToast());
        sign(signature);
        text(signature, "保存").performClick();
        View shown = signature.findViewById(R.id.iv_signature);
        // The upload finishes asynchronously, so the test waits for a toast other than the prompt
        // before checking it.
        waitUntil(() -> !"请完成签名".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, shown.getVisibility());

        // the Mine tab now gets 张伟's signature: a PNG the server serves
        String url = get("app/user/bindingList.api?companyType=PORKFARM&loginUserId=1001")
                .getAsJsonObject("data").getAsJsonObject("user").get("signature").getAsString();
        // Fetching the URL must return a decodable PNG that still has dark pixels.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(darkPixels(BitmapFactory.decodeStream(in)) > 0);
        }
    }

    @Test
    public void farmMain_showsTheFarmsBatchesAndFeedStock() throws Exception {
        // as MinePresenter does on a tap on 青山一场
        FarmEntity farm = new FarmEntity();
        farm.porkfarmCompanyId = 101;
        farm.porkfarmCompanyName = "青山一场";
        farm.porkfarmUserId = 201;
        // Saving the farm locally and putting its id in Hawk makes FarmMainActivity treat 101 as
        // the current farm, so the title shows its stored name.
        FarmModel.getInstance().saveFarmListDB(farm);
        Hawk.put("porkfarmCompanyId", 101);
        FarmMainActivity a = start(FarmMainActivity.class, new Intent()).get();
        RecyclerView batches = a.findViewById(R.id.rv_piggery);
        RecyclerView feeds = a.findViewById(R.id.rv_feed);
        // Both lists load from the server; the wait ends once one batch row and two feed rows are
        // bound.
        waitUntil(() -> batches.getChildCount() == 1 && feeds.getChildCount() == 2);

        assertEquals("青山一场", textOf(a, R.id.base_title_tv));
        View batch = batches.getChildAt(0);
        assertEquals("2019春季批 (QS1-1901)", textOf(batch, R.id.tv_piggery));
        assertEquals("700头", textOf(batch, R.id.tv_buy_number));
        assertEquals("699头", textOf(batch, R.id.tv_population));
        // Mortality is 1 death out of 700 bought, 1/700 = 0.142…%, shown to two decimals with the
        // head count; 700 minus 1 also gives the 699 population.
        assertEquals("0.14%（1头）", textOf(batch, R.id.tv_mortality_rate));
        assertEquals("保育料", textOf(feeds.getChildAt(1), R.id.tv_feed_name));
        assertEquals("800.00", textOf(feeds.getChildAt(1), R.id.tv_inventory));
    }

    @Test
    public void receivedFeed_twoBatchesGoToTheStorehouseAndAreRememberedNextTime() throws Exception {
        ReceivedFeedActivity a = start(ReceivedFeedActivity.class, new Intent()).get();
        // Batch 0, the first storehouse, item 1, quantity 125.
        fill(a, 0, true, 1, "125");
        a.findViewById(R.id.btn_add).performClick();
        // The storehouse is not picked again; "4x5" taps 4, the multiply key and 5, which the
        // server later lists as 20.
        fill(a, 1, false, 1, "4x5");
        submit(a);

        // 李娜 (202), the storehouse manager, has them to confirm
        JsonArray todos = get("2.2.3/app/user/todoListByStorehouseManager.api?loginUserId=202").getAsJsonArray("data");
        assertTrue(has(todos, "饲料领用", "QS1-1901", "保育料", "125"));
        assertTrue(has(todos, "饲料领用", "QS2-1901", "保育料", "20"));

        // A fresh start of the screen is pre-filled with the batch and item last submitted.
        ReceivedFeedActivity again = start(ReceivedFeedActivity.class, new Intent()).get();
        waitUntil(() -> "保育料".equals(textOf(again, R.id.tv_item)));
        assertEquals("2019春季批", textOf(again, R.id.tv_batch));
    }

    @Test
    public void refundFeed_theFarmsReturnLowersItsStock() throws Exception {
        RefundFeedActivity a = start(RefundFeedActivity.class, new Intent()).get();
        // Returns 100 of item 1 from batch 0 through the storehouse.
        fill(a, 0, true, 1, "100");
        submit(a);

        JsonArray storage = get("2.2.3/app/pigEvent/current.api?companyId=101").getAsJsonObject("data").getAsJsonArray("storage");
        // The delta of 0 demands an exact match of the stored quantity.
        assertEquals(700, storage.get(0).getAsJsonObject().get("storageNum").getAsDouble(), 0);
    }

    @Test
    public void refundFeedStoreHouse_theReturnWaitsForThePersonInCharge() throws Exception {
        // Switches both stored ids to the storehouse user, overwriting the login made in setUp.
        loginAs(1002, 202);
        RefundFeedStoreHouseActivity a = start(RefundFeedStoreHouseActivity.class, new Intent()).get();
        fill(a, 0, true, 2, "50");
        submit(a);

        // The return shows in the to-do list of the person in charge (201), not as a stock change.
        assertTrue(has(chargerTodos(), "饲料退货", "QS1-1901", "育肥料", "50"));
    }

    @Test
    public void receivedDrug_waitsForThePersonInCharge() throws Exception {
        ReceivedDrugActivity a = start(ReceivedDrugActivity.class, new Intent()).get();
        // No storehouse row here, so fill takes the picker branch for the item.
        assertEquals(View.GONE, a.findViewById(R.id.ll_storehouse).getVisibility());
        fill(a, 0, false, 0, "3");
        submit(a);

        assertTrue(has(chargerTodos(), "兽药领用", "QS1-1901", "阿莫西林", "3"));
    }

    @Test
    public void refundDrug_waitsForThePersonInCharge() throws Exception {
        RefundDrugActivity a = start(RefundDrugActivity.class, new Intent()).get();
        fill(a, 1, false, 1, "2");
        submit(a);

        assertTrue(has(chargerTodos(), "兽药退货", "QS2-1901", "猪瘟疫苗", "2"));
    }

    @Test
    public void outPut_listsTheBatchsEventsUnderItsHeader() throws Exception {
        // the Mine tab chose 青山一场; the death details hand on the batch
        SharedprefUtil.saveInt(RuntimeEnvironment.getApplication(), "porkfarmCompanyId", 101);
        // The details screen reads the farm id from SharedPreferences, not Hawk, and is started
        // with death record 801.
        TODODeathDetailsActivity details = start(TODODeathDetailsActivity.class, new Intent().putExtra("ID", 801)).get();
        Bundle bundle = new Bundle();
        bundle.putString("search", "QS1-1901");
        // Calling the screen's method directly starts OutPutActivity; the started intent is
        // captured and used to launch it.
        details.OutPutActivity(bundle);
        Intent open = shadowOf(details).getNextStartedActivity();
        OutPutActivity a = start(OutPutActivity.class, open).get();
        RecyclerView rv = a.findViewById(R.id.rv_output);
        // Four event rows for the batch are expected once loading ends.
        waitUntil(() -> rv.getChildCount() == 4);

        assertEquals("进猪", textOf(rv.getChildAt(0), R.id.tv_name));
        assertEquals("500", textOf(rv.getChildAt(0), R.id.tv_weight));
        assertEquals("死亡", textOf(rv.getChildAt(2), R.id.tv_name));
        // The sticky header is not a child of the list, so it is fetched from the decoration for
        // position 0.
        View header = ((StickyRecyclerHeadersDecoration) rv.getItemDecorationAt(0)).getHeaderView(rv, 0);
        assertEquals("QS1-1901", textOf(header, R.id.tv_batch));
        assertEquals("2019春季批", textOf(header, R.id.tv_name));
    }

    /** Picks the batch and item at these positions (and the first storehouse), types the quantity. */
    private static void fill(Activity a, int batch, boolean storehouse, int item, String keys) throws Exception {
        RecyclerView select = a.findViewById(R.id.rv_select);
        // Tapping the batch row fills rv_select from the server; the wait lasts until the wanted
        // position exists.
        a.findViewById(R.id.ll_batch).performClick();
        waitUntil(() -> select.getChildCount() > batch);
        select.getChildAt(batch).performClick();
        idle();
        if (storehouse) {
            // openPicker keeps tapping until the storehouse list has loaded and its dialog shows.
            openPicker(a.findViewById(R.id.ll_storehouse));
            confirmPicker(0);
        }
        // A visible storehouse row (the feed screens) means items come in rv_select; where it is
        // hidden, as on ReceivedDrugActivity, items come in a picker dialog.
        if (a.findViewById(R.id.ll_storehouse).getVisibility() == View.VISIBLE) {
            a.findViewById(R.id.ll_item).performClick();
            // The same list is reused for items, so the wait lasts until it is visible again and
            // holds enough item rows.
            waitUntil(() -> select.getVisibility() == View.VISIBLE && select.getChildCount() > item);
            select.getChildAt(item).performClick();
            idle();
        } else {
            // drugs come in a picker
            openPicker(a.findViewById(R.id.ll_item));
            confirmPicker(item);
        }
        a.findViewById(R.id.ll_num).performClick();
        // The number pad opens as a popup window, the latest one the application shows.
        View pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (char key : keys.toCharArray()) {
            // 'x' maps to the multiply key and each digit to the id named number_<digit>, so "4x5"
            // taps number_4, multi, number_5.
            pad.findViewById(key == 'x' ? R.id.multi : a.getResources().getIdentifier("number_" + key, "id", a.getPackageName())).performClick();
            // the keys take one tap at a time
            idle();
        }
        // OK closes the pad and writes the typed quantity into the form.
        pad.findViewById(R.id.ok).performClick();
        idle();
    }

    private static void submit(Activity a) throws Exception {
        // Cleared so a toast left from earlier steps is not read as the submit outcome.
        ShadowToast.reset();
        a.findViewById(R.id.base_option_layout).performClick();
        // Stops at either outcome; the two checks after it then require both the success text and
        // a finishing screen, so a failure toast fails with its own text.
        waitUntil(() -> a.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /** Taps the row until its list has loaded and its picker shows. */
    private static void openPicker(View row) throws Exception {
        waitUntil(() -> {
            row.performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            // The latest dialog can be an earlier, dismissed picker, so it must also be showing.
            return picker != null && picker.isShowing();
        });
    }

    private static void confirmPicker(int position) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Takes the first NumberPicker in the dialog; its value is the list position to pick.
        find(picker, NumberPicker.class).setValue(position);
        find(picker, "确定").performClick();
        idle();
    }

    /** Whether a to-do row of this type, batch, item and quantity is listed. */
    /** The person in charge's (201) to-dos as the server lists them. */
    private JsonArray chargerTodos() throws Exception {
        // Only the first page of the list is read.
        return get("2.2.3/app/user/todoListByCharger.api?loginUserId=201&pageIndex=0").getAsJsonArray("data");
    }

    /**
     * All four fields are compared as strings, so the quantity must match the server's text
     * exactly; "125" would not match "125.0".
     */
    private static boolean has(JsonArray todos, String type, String batchCode, String item, String num) {
        for (JsonElement e : todos) {
            JsonObject o = e.getAsJsonObject();
            if (type.equals(o.get("typeName").getAsString()) && batchCode.equals(o.get("batchCode").getAsString())
                    && item.equals(o.get("itemName").getAsString()) && num.equals(o.get("itemNum").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static void loginAs(int appUserId, int farmUserId) {
        // Only the app user id and the last field vary from the fixed values; calling again
        // overwrites both keys.
        Hawk.put("login_info", new LoginInfo(appUserId, "", "", "", 1, "", 0, "", "", "", "123456"));
        Hawk.put("Service_user_id", farmUserId);
    }

    /** A stroke across the pad. */
    private static void sign(SignatureActivity a) {
        // The drawing pad is the FrameLayout's second child.
        View pad = ((FrameLayout) a.findViewById(R.id.fl_signature)).getChildAt(1);
        long t = SystemClock.uptimeMillis();
        // One stroke: down at (10,10), move to (120,90), up there 20 ms later, all with the same
        // down time.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 90, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 90, 0));
    }

    private static int darkPixels(Bitmap bitmap) {
        int dark = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // The low byte of an ARGB pixel is blue; a value below 0x80 counts the pixel as
                // dark.
                if ((bitmap.getPixel(x, y) & 0xFF) < 0x80) {
                    dark++;
                }
            }
        }
        return dark;
    }

    private static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Three bytes only, not a decodable image.
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    private static String textOf(Activity activity, int id) {
        return textOf(activity.getWindow().getDecorView(), id);
    }

    private static String textOf(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static TextView text(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        TextView found = find(view, TextView.class, text);
        assertNotNull("not shown: " + text, found);
        return found;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, null);
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        // The text is read only when one is given; the view itself is tried first, then its
        // children depth-first, returning the first match in child order.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The device's images, newest first, as MediaStore lists them. */
    public static class Media extends ContentProvider {
        /**
         * Static so the test can set it before Robolectric creates the provider.
         */
        static List<String> sPaths;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Columns follow the caller's projection; addRow needs one value per column, so each
            // row fits a one-column projection with the path in it.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : sPaths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider answers queries only; the other operations return null or zero.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
