package com.renvezo.serviceapp;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.orhanobut.hawk.Hawk;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.ui.GuideActivity;
import com.renvezo.serviceapp.ui.IndexActivity;
import com.renvezo.serviceapp.ui.additional.CompanyChargersActivity;
import com.renvezo.serviceapp.ui.loginOrRegister.LoginActivity;
import com.renvezo.serviceapp.ui.mine.AccountActivity;
import com.renvezo.serviceapp.ui.mine.FeedWarningsActivity;
import com.renvezo.serviceapp.ui.mine.MyMessageActivity;
import com.renvezo.serviceapp.ui.mine.PigCoinRecordActivity;
import com.renvezo.serviceapp.ui.mine.ReceivePraiseActivity;
import com.renvezo.serviceapp.ui.mine.TODOsFragment;
import com.renvezo.serviceapp.utils.SharedprefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.renvezo.serviceapp.AppRun.LIU;
import static com.renvezo.serviceapp.AppRun.ZHANG;
import static com.renvezo.serviceapp.AppRun.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens nothing in the app opens, each started by the host with the extras its
 * only caller (if any) would give, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest extends JobsTestSupport {

    /**
     * Builds an Intent on the application context with no extras; the tests that need extras call
     * app.start themselves.
     */
    private <T extends Activity> T start(Class<T> cls) {
        return app.start(new Intent(app.app, cls));
    }

    /** The guide's pages, swiped to the last, enter the app and remember the version. */
    @Test
    public void guide_lastPageEntersTheApp() throws Exception {
        app.loggedInBefore(ZHANG);
        GuideActivity guide = start(GuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.guide_vp);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(4, ((android.view.ViewGroup) guide.findViewById(R.id.guide_indicator_ll)).getChildCount());
        // Jumps to the last page without animation, so the fake drag starts there.
        pages.setCurrentItem(3, false);
        // the pager goes on reporting scrolls on the last page while the guide closes: one index only
        pages.beginFakeDrag();
        pages.fakeDragBy(-5);
        pages.endFakeDrag();
        app.next(IndexActivity.class);
        // No second activity is queued after the index, so the repeated scroll reports started the
        // index only once.
        assertNull(shadowOf(app.app).getNextStartedActivity());
        assertTrue(guide.isFinishing());
        assertEquals("1.0", SharedprefUtil.get(guide, "VersionName", ""));
    }

    /** My account info from what the Mine tab stored; switching asks first, then signs out. */
    @Test
    public void account_showsMyInfoAndSwitchesAfterConfirming() throws Exception {
        // Resuming as 张伟 and waiting for the name means the Mine tab has stored the profile that
        // AccountActivity shows.
        Activity index = app.resumeAs(ZHANG);
        app.waitUntil(() -> "张伟".equals(textOf(index, R.id.tv_name)));
        AccountActivity a = start(AccountActivity.class);
        assertEquals("张伟", textOf(a, R.id.tv_name));
        assertEquals("青山农牧", textOf(a, R.id.tv_address));
        assertEquals("8", textOf(a, R.id.tv_time));
        assertTrue(AppRun.shows(a, "年工作经验"));
        click(a, R.id.btn_commit);
        // Switching accounts first asks for confirmation in a dialog.
        assertTrue(find(dialog(), "您确定切换账户吗？") != null);
        click(find(dialog(), "确定"));
        app.next(LoginActivity.class);
        // After signing out, the shared LoginInfo id is back to 0.
        assertEquals(0, LoginInfo.getInstance().getId());
    }

    /** My messages, newest first. */
    @Test
    public void myMessage_listsMyMessagesNewestFirst() throws Exception {
        app.loggedInBefore(ZHANG);
        MyMessageActivity a = start(MyMessageActivity.class);
        RecyclerView rv = a.findViewById(R.id.my_message_list_rlv);
        // Both messages are loaded; the newer one is expected in row 0.
        app.waitUntil(() -> rv.getChildCount() == 2);
        assertEquals("待办提醒", textOf(rv.getChildAt(0), R.id.item_message_title_tv));
        assertEquals("您有新的饲料领用单待确认。", textOf(rv.getChildAt(0), R.id.item_message_content_tv));
        assertEquals("系统通知", textOf(rv.getChildAt(1), R.id.item_message_title_tv));
    }

    /** Pig-coin rewards grouped by day, newest day first. */
    @Test
    public void pigCoinRecord_rewardsByDayNewestFirst() throws Exception {
        app.loggedInBefore(ZHANG);
        PigCoinRecordActivity a = start(PigCoinRecordActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_coin);
        app.waitUntil(() -> AppRun.shows(a, "打赏了10猪币"));
        // Row 0 is the newest day, 2019-04-13, and row 1 is the older reward of 10.
        assertEquals("2019-04-13", textOf(rv.getChildAt(0), R.id.item_pig_coin_time_tv));
        assertEquals("赵磊", textOf(rv.getChildAt(0), R.id.item_pig_coin_event_title_tv));
        assertEquals("打赏了5猪币", textOf(rv.getChildAt(0), R.id.item_pig_coin_event_coin_tv));
        assertEquals("打赏了10猪币", textOf(rv.getChildAt(1), R.id.item_pig_coin_event_coin_tv));
        // pulled down, the list is loaded again and each day keeps its one record
        AppRun.drag(a.findViewById(R.id.xrv_coin), 5, 600);
        long pulled = SystemClock.uptimeMillis();
        // Polls until more than 2000 ms of uptime have passed since the pull, giving the reload
        // time to finish.
        app.waitUntil(() -> SystemClock.uptimeMillis() - pulled > 2000);
        // A single child shows that the reload replaced the day's records rather than adding them
        // again.
        assertEquals(1, ((ViewGroup) rv.getChildAt(0).findViewById(R.id.item_pig_coin_info_ll)).getChildCount());
    }

    /** The praise count (given by the caller) in the title, the praisers newest first. */
    @Test
    public void receivePraise_countAndPraisersNewestFirst() throws Exception {
        app.loggedInBefore(ZHANG);
        // The SOURCE extra is the count shown in the title, here 2.
        ReceivePraiseActivity a = app.start(new Intent(app.app, ReceivePraiseActivity.class).putExtra("SOURCE", 2));
        assertEquals("收到的赞(2)", textOf(a, R.id.base_title_tv));
        RecyclerView rv = a.findViewById(R.id.rv);
        app.waitUntil(() -> AppRun.shows(a, "陈静"));
        assertEquals("赵磊", textOf(rv.getChildAt(0), R.id.item_praise_name_tv));
        assertEquals("2019-04-13 09:15:00", textOf(rv.getChildAt(0), R.id.item_praise_time_tv));
        assertEquals("陈静", textOf(rv.getChildAt(1), R.id.item_praise_name_tv));
    }

    /** Someone with no rewards or praise is told so. */
    @Test
    public void coinsAndPraise_emptyListsSaySo() throws Exception {
        app.loggedInBefore(LIU);
        PigCoinRecordActivity coins = start(PigCoinRecordActivity.class);
        app.waitUntil(() -> AppRun.shows(coins, "暂无收到猪币打赏"));
        // SOURCE 0 with 刘's account gives no praisers, so the empty text shows.
        ReceivePraiseActivity praise = app.start(new Intent(app.app, ReceivePraiseActivity.class).putExtra("SOURCE", 0));
        app.waitUntil(() -> AppRun.shows(praise, "暂无收到赞"));
    }

    /** Feed used beyond the theory, per farm, batch and feed. */
    @Test
    public void feedWarnings_listFeedUsedBeyondTheTheory() throws Exception {
        app.loggedInBefore(ZHANG);
        // Puts 201 under Service_user_id, the id whose feed warnings the screen asks for.
        Hawk.put("Service_user_id", 201);
        FeedWarningsActivity a = start(FeedWarningsActivity.class);
        assertEquals("饲料预警", textOf(a, R.id.base_title_tv));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Three warnings load; the first is the 保育料 of batch QS1-1901.
        app.waitUntil(() -> rv.getChildCount() == 3);
        View first = rv.getChildAt(0);
        assertEquals("青山一场", textOf(first, R.id.tv_farmname));
        assertEquals("(QS1-1901)", textOf(first, R.id.tv_batch_code));
        assertEquals("保育料", textOf(first, R.id.tv_feed_name));
        // A warning row pairs the theoretical use, 699.00 kg, with the actual use, 1200.00 kg,
        // which exceeds it.
        assertEquals("理论用量 699.00公斤", textOf(first, R.id.tv_theroy));
        assertEquals("实际用量 1200.00公斤", textOf(first, R.id.tv_act));
    }

    /** The signed-in charger's farms. */
    @Test
    public void companyChargers_listsTheChargersFarms() throws Exception {
        app.loggedInBefore(ZHANG);
        // Puts 201 under Service_user_id, the charger whose farms the screen lists.
        Hawk.put("Service_user_id", 201);
        CompanyChargersActivity a = start(CompanyChargersActivity.class);
        assertEquals("猪场", textOf(a, R.id.base_title_tv));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        app.waitUntil(() -> rv.getChildCount() == 2);
        assertEquals("青山一场", textOf(rv.getChildAt(0), R.id.tv_name));
        assertEquals("青山二场", textOf(rv.getChildAt(1), R.id.tv_name));
    }

    /** The legacy to-do list, hosted as its factory makes it, loads nothing and shows empty. */
    @Test
    public void todosFragment_hostedShowsAnEmptyList() throws Exception {
        app.loggedInBefore(ZHANG);
        // user_type 1 is stored before the fragment is created.
        Hawk.put("user_type", 1);
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        TODOsFragment todos = TODOsFragment.newInstance(1);
        // commitNow adds the fragment at once, so its view exists after the idle that follows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, todos).commitNow();
        AppRun.idle();
        RecyclerView rv = todos.getView().findViewById(R.id.recycler_view);
        // The adapter holds no items, yet the list itself is still shown.
        assertEquals(0, rv.getAdapter().getItemCount());
        assertTrue(rv.isShown());
    }
}
