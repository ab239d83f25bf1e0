package com.renvezo.serviceapp;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.renvezo.serviceapp.ui.IndexActivity;
import com.renvezo.serviceapp.ui.mine.MineTestFragment;
import com.renvezo.serviceapp.ui.mine.TODODeathDetailsActivity;
import com.renvezo.serviceapp.ui.mine.TODOsActivity;
import com.renvezo.serviceapp.ui.mine.TODOsChargerFragment;
import com.renvezo.serviceapp.ui.mine.TODOsContacterFragment;
import com.renvezo.serviceapp.ui.mine.TODOsWHConfirmFragment;
import com.renvezo.serviceapp.ui.mine.TODOsWHDeliveFragment;
import com.renvezo.serviceapp.view.BadgeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.renvezo.serviceapp.AppRun.LI;
import static com.renvezo.serviceapp.AppRun.ZHANG;
import static com.renvezo.serviceapp.AppRun.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The to-dos of each user type run as a user would from the Mine tab, against the
 * stand-in server; then the rules and other confirm paths they rest on. A tall screen shows every
 * group at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class TodoJobsTest extends JobsTestSupport {

    private View mMine;

    /** The app resumed as this user; its Mine tab's to-do entry opens the to-dos. */
    private TODOsActivity todos(String user, int entry) throws Exception {
        // The cast assumes resumeAs lands on the index screen, which hosts the Mine tab fragment.
        IndexActivity index = (IndexActivity) app.resumeAs(user);
        mMine = fragment(index.getSupportFragmentManager(), MineTestFragment.class).getView();
        app.waitUntil(() -> !textOf(mMine, R.id.tv_mine_todo).isEmpty());
        click(mMine.findViewById(entry));
        // next() hands back the activity that the tap started, typed as the to-do screen.
        return app.next(TODOsActivity.class);
    }

    /**
     * Finds the tab's fragment by class and returns the RecyclerView in its view; a fragment's
     * getView() is null until its view exists, so the tab must already be created.
     */
    private static RecyclerView list(TODOsActivity a, Class<? extends Fragment> tab) {
        return fragment(a.getSupportFragmentManager(), tab).getView().findViewById(R.id.recycler_view);
    }

    /** The shown group (or row) of this farm (or storehouse), date and kind, or null. */
    private static View group(RecyclerView rv, String farm, String date, String kind) {
        // Only rows laid out on screen are scanned, not every adapter item; the h2400dp qualifier
        // keeps every group on screen so none is missed.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (farm.equals(textOf(row, R.id.tv_farmname)) && date.equals(textOf(row, R.id.tv_date))
                    && kind.equals(textOf(row, R.id.tv_itemname))) {
                return row;
            }
        }
        // Null means the group is not shown yet or has already left the list, which is the state
        // pass() and the tests wait on.
        return null;
    }

    /** Passes the group once it is listed, and waits until the list drops it. */
    private void pass(RecyclerView rv, String farm, String date, String kind) throws Exception {
        // Each step looks the group up again instead of keeping a View, because the rows can
        // change between waits.
        app.waitUntil(() -> group(rv, farm, date, kind) != null);
        click(group(rv, farm, date, kind).findViewById(R.id.tv_pass));
        // Waiting for the group to disappear means the server answered and the list reloaded
        // before any later pending() check.
        app.waitUntil(() -> group(rv, farm, date, kind) == null);
    }

    /** The ids of the to-dos the server lists for this list and farm user. */
    private List<Integer> pending(String list, int farmUser) throws Exception {
        // Only page 0 is asked for, so the result holds just the first page's ids; each entry of
        // the answer's data array must carry an int id.
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : app.get("2.2.3/app/user/" + list + ".api?loginUserId=" + farmUser + "&pageIndex=0").getAsJsonArray("data")) {
            ids.add(e.getAsJsonObject().get("id").getAsInt());
        }
        return ids;
    }

    // ---- person in charge (张伟, type 1) ----

    /** The person in charge's to-dos open on his own tab, the farmers' count on the other. */
    @Test
    public void todos_personInChargeSeesHisAndTheFarmersTabs() throws Exception {
        // 张伟 enters through ll_mine_todo; the storehouse tests below use mine_ll_todocharger
        // instead.
        TODOsActivity a = todos(ZHANG, R.id.ll_mine_todo);
        assertEquals("我的待办", textOf(a, R.id.tv_mine_todo));
        assertEquals("养户待办", textOf(a, R.id.tv_cus_todo));
        assertEquals(View.GONE, a.findViewById(R.id.base_title_tv).getVisibility());
        // The list is checked for visibility only after it has at least one row, so the check does
        // not run on an empty, still-loading list.
        app.waitUntil(() -> list(a, TODOsChargerFragment.class).getChildCount() > 0);
        assertTrue(list(a, TODOsChargerFragment.class).isShown());
        // the farmers have one to-do
        app.waitUntil(() -> "1".equals(first(a.getWindow().getDecorView(), BadgeView.class).getText().toString()));
    }

    /** A feed group is approved at once; it leaves the list, the server and the Mine count. */
    @Test
    public void todos_personInChargeApprovesAFeedGroup() throws Exception {
        TODOsActivity a = todos(ZHANG, R.id.ll_mine_todo);
        RecyclerView rv = list(a, TODOsChargerFragment.class);
        app.waitUntil(() -> group(rv, "青山一场", "2019-04-10", "饲料领用") != null);
        View feed = group(rv, "青山一场", "2019-04-10", "饲料领用");
        RecyclerView items = feed.findViewById(R.id.recycler_view);
        // Row 0 of the group's inner list holds the column names, and the batch lines follow it.
        assertEquals("饲料", textOf(items.getChildAt(0), R.id.tv_name));
        assertEquals("总重", textOf(items.getChildAt(0), R.id.tv_num));
        assertEquals("QS1-1901(2019春季批)", textOf(items.getChildAt(1), R.id.tv_batch));
        // The three rows are the column-name row and two lines, matching the two to-dos 1101 and
        // 1102 checked below.
        assertEquals(3, items.getChildCount());
        click(feed.findViewById(R.id.tv_pass));
        app.waitUntil(() -> group(rv, "青山一场", "2019-04-10", "饲料领用") == null);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // One tap on pass clears both to-dos of the group on the server, not just one.
        assertFalse(pending("todoListByCharger", 201).contains(1101));
        assertFalse(pending("todoListByCharger", 201).contains(1102));
        app.waitUntil(() -> "6".equals(textOf(mMine, R.id.tv_mine_todo)));
    }

    /** A death to-do opens its details (with the batch day age) and is confirmed there; a second death of that day then opens. */
    @Test
    public void todos_deathDetailsShownThenConfirmed() throws Exception {
        // Copying the first death record under id 809 gives the same day a second death, so the
        // group outlives the first confirmation; deepCopy leaves the original record unchanged.
        JsonObject second = app.table("deaths").get(0).deepCopy();
        second.addProperty("id", 809);
        app.table("deaths").add(second);
        TODOsActivity a = todos(ZHANG, R.id.ll_mine_todo);
        RecyclerView rv = list(a, TODOsChargerFragment.class);
        app.waitUntil(() -> group(rv, "青山一场", "2019-04-02", "死猪") != null);
        View death = group(rv, "青山一场", "2019-04-02", "死猪");
        // The row count is taken before confirming, so the later wait can require exactly one row
        // fewer.
        int rows = ((RecyclerView) death.findViewById(R.id.recycler_view)).getChildCount();
        // Death groups show 详情 instead of an approve action, so tv_pass opens details rather than
        // approving.
        assertEquals("详情", textOf(death, R.id.tv_pass));
        click(death.findViewById(R.id.tv_pass));
        TODODeathDetailsActivity d = app.next(TODODeathDetailsActivity.class);
        // The day age is filled only after the server answers, so the checks wait for it first.
        app.waitUntil(() -> !textOf(d, R.id.tv_usage_amount).isEmpty());
        assertEquals("2019春季批 (QS1-1901)", textOf(d, R.id.tv_piggery));
        assertEquals("2", textOf(d, R.id.tv_number));
        assertEquals("31.50", textOf(d, R.id.tv_total_weight));
        // The average is the total over the count: 31.50 / 2 = 15.75.
        assertEquals("15.75", textOf(d, R.id.tv_average_weight));
        assertEquals("腹泻", textOf(d, R.id.tv_deathcause));
        assertEquals("无害化处理", textOf(d, R.id.tv_dealmethod));
        assertEquals("三号舍", textOf(d, R.id.tv_remark));
        // 22.1 days old on average at entrance (2019-03-03), 30 days before the death
        assertEquals("52.1", textOf(d, R.id.tv_usage_amount));
        click(d, R.id.btn_save);
        // Saving finishes the details screen after the server confirms, so the toast is read only
        // after that.
        app.waitUntil(d::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertFalse(pending("todoListByCharger", 201).contains(801));
        // The group stays because death 809 is still pending, but it now shows one row fewer.
        app.waitUntil(() -> group(rv, "青山一场", "2019-04-02", "死猪") != null && ((RecyclerView) group(rv, "青山一场",
                "2019-04-02", "死猪").findViewById(R.id.recycler_view)).getChildCount() == rows - 1);
        click(group(rv, "青山一场", "2019-04-02", "死猪").findViewById(R.id.tv_pass));
        TODODeathDetailsActivity next = app.next(TODODeathDetailsActivity.class);
        // The second details screen belongs to the copied death, whose id reaches it as the ID
        // extra.
        assertEquals(809, next.getIntent().getIntExtra("ID", 0));
        click(next, R.id.btn_save);
        // Once both deaths are confirmed, the whole group leaves the list.
        app.waitUntil(() -> group(rv, "青山一场", "2019-04-02", "死猪") == null);
    }

    /** The farmers' to-dos show the farmer to contact. */
    @Test
    public void todos_farmersToDoShowsTheFarmersContact() throws Exception {
        TODOsActivity a = todos(ZHANG, R.id.ll_mine_todo);
        click(a, R.id.tv_cus_todo);
        RecyclerView rv = list(a, TODOsContacterFragment.class);
        app.waitUntil(() -> group(rv, "青山二场", "2019-04-09", "使用饲料") != null);
        // In this tab tv_pass opens a dialog with the farmer's contact instead of approving.
        click(group(rv, "青山二场", "2019-04-09", "使用饲料").findViewById(R.id.tv_pass));
        View contact = dialog();
        assertEquals("吴刚", textOf(contact, R.id.tv_name));
        assertEquals("13900000012", textOf(contact, R.id.tv_phone));
        // btn_title closes the contact dialog.
        click(contact.findViewById(R.id.btn_title));
        assertFalse(contact.isShown());
    }

    /** The other approvals of the person in charge: drugs and pig entrances, each to its own endpoint. */
    @Test
    public void todos_drugAndEntranceGroupsAreApprovedToo() throws Exception {
        TODOsActivity a = todos(ZHANG, R.id.ll_mine_todo);
        RecyclerView rv = list(a, TODOsChargerFragment.class);
        pass(rv, "青山一场", "2019-04-09", "兽药领用");
        pass(rv, "青山二场", "2019-04-10", "进猪");
        // Read after both passes, so neither the drug group's 1201 nor the entrance's 703 may
        // still be listed.
        List<Integer> left = pending("todoListByCharger", 201);
        assertFalse(left.contains(1201));
        assertFalse(left.contains(703));
    }

    /** Without the user type the Mine tab stores, the to-do screen closes at once. */
    @Test
    public void todos_closeWithoutAUserType() throws Exception {
        TODOsActivity a = todos(ZHANG, R.id.ll_mine_todo);
        // Removing user_type while the screen is open means the reopened screen finds none and
        // finishes at start.
        Hawk.delete("user_type");
        click(a, R.id.base_back_layout);
        click(mMine.findViewById(R.id.ll_mine_todo));
        assertTrue(app.next(TODOsActivity.class).isFinishing());
    }

    // ---- storehouse (李娜, type 7) ----

    private static View delivery(RecyclerView rv, String farm) {
        // Matches on farm name only and returns the first shown row of that farm; the delivery
        // list here has one row per farm.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (farm.equals(textOf(row, R.id.tv_farmname))) {
                return row;
            }
        }
        return null;
    }

    /** The feed use the server records as delivered for this to-do. */
    private JsonObject delivered(int id) throws Exception {
        // Throws an AssertionError naming the id, so a missing record fails the test plainly
        // instead of with a null.
        for (JsonObject o : app.table("feedConsumes")) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        throw new AssertionError("no feed use " + id);
    }

    /** One delivery with its quantity and date changed. */
    @Test
    public void storehouse_deliversOneWithItsQuantityAndDate() throws Exception {
        // 李娜's entry is mine_ll_todocharger, and her tabs read 待发货 and 待确认.
        TODOsActivity a = todos(LI, R.id.mine_ll_todocharger);
        assertEquals("待发货", textOf(a, R.id.tv_mine_todo));
        assertEquals("待确认", textOf(a, R.id.tv_cus_todo));
        RecyclerView rv = list(a, TODOsWHDeliveFragment.class);
        // Two rows load, one for each farm.
        app.waitUntil(() -> rv.getChildCount() == 2);
        View row = delivery(rv, "青山一场");
        assertEquals("QS1-1901 (2019春季批)", textOf(row, R.id.tv_batch));
        // 800 is the quantity shown before it is edited to 780.
        assertEquals("800", textOf(row, R.id.tv_actualnum));
        click(row.findViewById(R.id.ll_actualnum));
        View num = dialog();
        type(num, R.id.et_send_num, "780");
        click(num.findViewById(R.id.tv_save));
        click(delivery(rv, "青山一场").findViewById(R.id.ll_actualdate));
        // The date dialog's NumberPickers share one parent, taken in order as year, month and day.
        ViewGroup wheels = (ViewGroup) first(dialog(), NumberPicker.class).getParent();
        ((NumberPicker) wheels.getChildAt(0)).setValue(2019);
        ((NumberPicker) wheels.getChildAt(1)).setValue(4);
        ((NumberPicker) wheels.getChildAt(2)).setValue(13);
        click(find(dialog(), "确定"));
        // The date is shown without zero padding, while the server stores 2019-04-13.
        assertEquals("2019-4-13", textOf(delivery(rv, "青山一场"), R.id.tv_delivedate));
        click(delivery(rv, "青山一场").findViewById(R.id.tv_delive));
        // The delivered row leaves the list, which then has one row left.
        app.waitUntil(() -> rv.getChildCount() == 1);
        assertEquals(780, delivered(1301).get("deliveredNum").getAsInt());
        assertEquals("2019-04-13", delivered(1301).get("deliveredDate").getAsString());
        // it now waits for the farmer
        assertTrue(pending("contacterTodoListByCharger", 201).contains(1301));
    }

    /** The rows picked for a farm are delivered together. */
    @Test
    public void storehouse_deliversAFarmsPickedRowsInBatch() throws Exception {
        TODOsActivity a = todos(LI, R.id.mine_ll_todocharger);
        RecyclerView rv = list(a, TODOsWHDeliveFragment.class);
        app.waitUntil(() -> rv.getChildCount() == 2);
        // Tapping the row itself picks it, which sets iv_flag selected; the batch delivery sends
        // the picked rows.
        click(delivery(rv, "青山二场"));
        assertTrue(delivery(rv, "青山二场").findViewById(R.id.iv_flag).isSelected());
        click(delivery(rv, "青山二场").findViewById(R.id.tv_batchdelive));
        app.waitUntil(() -> rv.getChildCount() == 1);
        assertNull(delivery(rv, "青山二场"));
        // No quantity was edited for this row before the batch delivery.
        assertEquals(150, delivered(1302).get("deliveredNum").getAsInt());
    }

    /**
     * Two guards: a batch delivery with no picked row is refused with a toast, and a blank
     * quantity is refused while the dialog stays open.
     */
    @Test
    public void storehouse_deliveryNeedsAQuantityAndAPickedRow() throws Exception {
        TODOsActivity a = todos(LI, R.id.mine_ll_todocharger);
        RecyclerView rv = list(a, TODOsWHDeliveFragment.class);
        app.waitUntil(() -> rv.getChildCount() == 2);
        click(delivery(rv, "青山一场").findViewById(R.id.tv_batchdelive));
        assertEquals("请选择需要发货的饲料", ShadowToast.getTextOfLatestToast());
        click(delivery(rv, "青山一场").findViewById(R.id.ll_actualnum));
        View num = dialog();
        // A single space counts as no quantity.
        type(num, R.id.et_send_num, " ");
        click(num.findViewById(R.id.tv_save));
        assertEquals("请输入发货数量", ShadowToast.getTextOfLatestToast());
        assertTrue(num.isShown());
    }

    /** The storehouse confirms a group of feed pick-ups. */
    @Test
    public void storehouse_confirmsFeedPickUps() throws Exception {
        TODOsActivity a = todos(LI, R.id.mine_ll_todocharger);
        click(a, R.id.tv_cus_todo);
        RecyclerView rv = list(a, TODOsWHConfirmFragment.class);
        app.waitUntil(() -> group(rv, "长沙中心仓", "2019-04-12", "饲料领用") != null);
        View pickUps = group(rv, "长沙中心仓", "2019-04-12", "饲料领用");
        // the two farms' 育肥料 from the same application show as one line
        RecyclerView items = pickUps.findViewById(R.id.recycler_view);
        // Two inner rows, because the two farms' lines of the same feed show as one.
        assertEquals(2, items.getChildCount());
        assertEquals("1400.0公斤", textOf(items.getChildAt(1), R.id.tv_num));
        click(pickUps.findViewById(R.id.tv_pass));
        app.waitUntil(() -> group(rv, "长沙中心仓", "2019-04-12", "饲料领用") == null);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<Integer> left = pending("todoListByStorehouseManager", 202);
        // One pass clears both pick-ups, 1104 and 1105, on the server.
        assertFalse(left.contains(1104));
        assertFalse(left.contains(1105));
    }

    /** The storehouse's other confirmations: a reversed pick-up and a reversed feed use. */
    @Test
    public void storehouse_confirmsReversals() throws Exception {
        TODOsActivity a = todos(LI, R.id.mine_ll_todocharger);
        click(a, R.id.tv_cus_todo);
        RecyclerView rv = list(a, TODOsWHConfirmFragment.class);
        pass(rv, "长沙中心仓", "2019-04-13", "冲销饲料领用");
        // The second group is awaited afresh, since the list reloads after the first pass.
        app.waitUntil(() -> group(rv, "长沙中心仓", "2019-04-13", "冲销使用饲料") != null);
        RecyclerView items = group(rv, "长沙中心仓", "2019-04-13", "冲销使用饲料").findViewById(R.id.recycler_view);
        assertEquals("饲料", textOf(items.getChildAt(0), R.id.tv_name));
        pass(rv, "长沙中心仓", "2019-04-13", "冲销使用饲料");
        // Each confirmed group takes its to-do off the storehouse manager's list: 1106 and 1303.
        List<Integer> left = pending("todoListByStorehouseManager", 202);
        assertFalse(left.contains(1106));
        assertFalse(left.contains(1303));
    }
}
