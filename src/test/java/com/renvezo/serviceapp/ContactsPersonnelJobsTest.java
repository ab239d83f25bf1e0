/*
 * Drives the contacts tab, the personnel tab and the member picker through their screens as user
 * 1001 would use them, checking both what is shown and what the server or IM service then holds.
 * Each test resumes the app through tab(), which stores the index activity in mIndex and returns
 * the tapped tab's fragment. The test then waits on the adapter or child count, because lists load
 * asynchronously. Then it types, taps or long-presses and asserts on rows, toasts, the next
 * started activity or a server query. Users other than 1001 are set up first, through server GETs
 * or an IM login.
 */
package com.renvezo.serviceapp;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.renvezo.serviceapp.im.imObserver.TIMGroupUtil;
import com.renvezo.serviceapp.ui.IndexActivity;
import com.renvezo.serviceapp.ui.contacts.ContactsFragment;
import com.renvezo.serviceapp.ui.home.C2CChatActivity;
import com.renvezo.serviceapp.ui.home.GroupChatActivity;
import com.renvezo.serviceapp.ui.personnel.DiscussGroupFragment;
import com.renvezo.serviceapp.ui.personnel.PersonnelFragment;
import com.renvezo.serviceapp.ui.personnel.PersonnelListFragment;
import com.renvezo.serviceapp.ui.personnel.SelectPersonnelActivity;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMValueCallBack;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renvezo.serviceapp.AppRun.LI;
import static com.renvezo.serviceapp.AppRun.ZHANG;
import static com.renvezo.serviceapp.AppRun.click;
import static com.renvezo.serviceapp.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The contacts and personnel tabs run as a user would, signed in as 张伟 (1001),
 * against the stand-in server and IM service.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsPersonnelJobsTest extends JobsTestSupport {

    /**
     * Set by every tab() call, so it always refers to the activity of the latest resume.
     */
    private IndexActivity mIndex;

    /** The app resumed as 张伟, on the tab tapped; answers the tab's fragment. */
    private <F extends Fragment> F tab(int tabId, Class<F> cls) throws Exception {
        // Resuming before the click matters: the tab's fragment only exists in the activity's
        // fragment manager once the activity is running.
        mIndex = (IndexActivity) app.resumeAs(ZHANG);
        click(mIndex, tabId);
        return fragment(mIndex.getSupportFragmentManager(), cls);
    }

    /**
     * Reads the name of the row at this child index. That is a position among the laid-out
     * children, not an adapter position, so it only works for rows already on screen.
     */
    private static String name(RecyclerView rv, int position) {
        return textOf(rv.getChildAt(position), R.id.item_personnel_name_tv);
    }

    @Test
    public void contacts_listedAtoZUnderLetterHeadersAndTheSideBarJumpsToALetter() throws Exception {
        // Adds three more contacts for 1001 on the server before the tab loads. The list then
        // grows from the two it starts with (see the other contact tests) to five.
        for (int other : new int[]{1003, 1004, 1006}) {
            app.get("app/ansService/addToContacts.api?loginUserId=1001&userId=" + other);
        }
        View page = tab(R.id.main_ll_contacts, ContactsFragment.class).getView();
        RecyclerView rv = page.findViewById(R.id.rv_contacts);
        app.waitUntil(() -> rv.getAdapter().getItemCount() == 5);
        assertEquals("陈静", name(rv, 0));
        assertEquals("李娜", name(rv, 1));
        assertEquals("刘洋", name(rv, 2));
        // The sticky-header decoration is the first one on the list. Asking it for the header of
        // position 2, the third contact, gives that row's letter group.
        View header = ((StickyRecyclerHeadersDecoration) rv.getItemDecorationAt(0)).getHeaderView(rv, 2);
        assertEquals("L", textOf(header, R.id.sticky_letter_tv));

        // a finger on "Z" of the side bar: the bubble shows it and the list reaches 赵磊
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        // With five contacts, the last one must start below the fold. Otherwise the jump assertion
        // further down would pass without any scrolling.
        assertTrue("赵磊 starts out of sight", lm.findLastCompletelyVisibleItemPosition() < 4);
        View bar = page.findViewById(R.id.sideBar);
        // Touches a point 25.5/27 of the way down the side bar. The test expects this point to
        // fall on the letter Z.
        float y = bar.getHeight() * 25.5f / 27;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("Z", textOf(page, R.id.tv_dialog));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_dialog).getVisibility());
        // Idling the looper for two seconds lets the scroll that the touch started run to its end
        // before the visible range is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Position 4 is the fifth and last contact. It being fully visible means the list scrolled
        // all the way to Z's entry.
        assertEquals(4, lm.findLastCompletelyVisibleItemPosition());
        // Lifting the finger hides the letter bubble again, so the bubble only shows while the bar
        // is pressed.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tv_dialog).getVisibility());
    }

    @Test
    public void contacts_searchByNameOrPinyin() throws Exception {
        View page = tab(R.id.main_ll_contacts, ContactsFragment.class).getView();
        RecyclerView rv = page.findViewById(R.id.rv_contacts);
        // Two rows are 1001's contacts before any were added.
        app.waitUntil(() -> rv.getChildCount() == 2);
        // The filter matches a pinyin string as well as Chinese characters. Typing an empty string
        // afterwards brings back every row.
        type(page, R.id.et_clear, "lin");
        assertEquals(1, rv.getChildCount());
        assertEquals("李娜", name(rv, 0));
        type(page, R.id.et_clear, "陈");
        assertEquals("陈静", name(rv, 0));
        type(page, R.id.et_clear, "");
        assertEquals(2, rv.getChildCount());
    }

    @Test
    public void contacts_tapOpensTheChat() throws Exception {
        View page = tab(R.id.main_ll_contacts, ContactsFragment.class).getView();
        RecyclerView rv = page.findViewById(R.id.rv_contacts);
        app.waitUntil(() -> rv.getChildCount() == 2);
        tap(rv.getChildAt(0));
        C2CChatActivity chat = app.next(C2CChatActivity.class);
        // The first row, sorted by letter, is user 1005. The chat receives that id as its UserId
        // extra, and the contact's name becomes its title.
        assertEquals(1005, chat.getIntent().getIntExtra("UserId", 0));
        assertEquals("陈静", AppRun.textOf(chat, R.id.base_title_tv));
    }

    @Test
    public void contacts_longPressDeletesAfterConfirming() throws Exception {
        View page = tab(R.id.main_ll_contacts, ContactsFragment.class).getView();
        RecyclerView rv = page.findViewById(R.id.rv_contacts);
        app.waitUntil(() -> rv.getChildCount() == 2);
        // The second row is long-pressed. The delete then removes it, leaving the first row as the
        // only one.
        longPress(rv.getChildAt(1));
        View confirm = dialog();
        assertNotNull(find(confirm, "您确定要删除这个联系人？"));
        click(find(confirm, "确定"));
        app.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rv.getChildCount());
        assertEquals("陈静", name(rv, 0));
        // The server's own contact list for 1001 also shrinks to one, so the delete reached the
        // server and did not just change the view.
        assertEquals(1, app.get("app/ansService/contacts.api?loginUserId=1001").getAsJsonArray("data").size());
    }

    @Test
    public void personnel_listedBySearchableNameAndTapOpensTheChat() throws Exception {
        // The personnel list is a child fragment of the personnel tab, so it is looked up in that
        // fragment's child manager.
        View page = fragment(tab(R.id.main_ll_personnel, PersonnelFragment.class).getChildFragmentManager(),
                PersonnelListFragment.class).getView();
        RecyclerView rv = page.findViewById(R.id.rv);
        app.waitUntil(() -> rv.getAdapter().getItemCount() == 6);
        // The second row's name is recorded before filtering. After the search is cleared, the
        // same name must come back at index 1, proving the grouped order was restored.
        String second = name(rv, 1);
        type(page, R.id.et_clear, "wang");
        assertEquals(1, rv.getChildCount());
        assertEquals("王强", name(rv, 0));
        // A filtered row shows the person's company as well as the name.
        assertEquals("青山农牧集团", textOf(rv.getChildAt(0), R.id.item_personnel_company_tv));
        // cleared, the search shows the list in its grouped order again
        type(page, R.id.et_clear, "");
        assertEquals(second, name(rv, 1));
        type(page, R.id.et_clear, "wang");
        tap(rv.getChildAt(0));
        Intent open = app.next(C2CChatActivity.class).getIntent();
        // Tapping the filtered row passes user 1003's id and nickname to the chat.
        assertEquals(1003, open.getIntExtra("UserId", 0));
        assertEquals("王强", open.getStringExtra("NickName"));
    }

    @Test
    public void personnel_discussionGroupsListedAndTapOpensTheGroupChat() throws Exception {
        // 李娜 (1002) made a group with 张伟 in it
        AppRun.imLogin(LI);
        new TIMGroupUtil().createGroup("Private", Arrays.asList(ZHANG), "周末例会");
        // Lets the group creation callbacks run before ZHANG resumes.
        AppRun.idle();
        Fragment personnel = tab(R.id.main_ll_personnel, PersonnelFragment.class);
        ((TabLayout) personnel.getView().findViewById(R.id.tab_personnel)).getTabAt(1).select();
        AppRun.idle();
        View page = fragment(personnel.getChildFragmentManager(), DiscussGroupFragment.class).getView();
        RecyclerView groups = page.findViewById(R.id.rv);
        app.waitUntil(() -> find(groups, "周末例会") != null);
        type(page, R.id.et_clear, "zhoumo");
        assertEquals(1, groups.getChildCount());
        tap(groups.getChildAt(0));
        // Only a GroupId extra is checked, because the group's id is assigned by the IM service
        // and not known to the test.
        assertNotNull(app.next(GroupChatActivity.class).getIntent().getStringExtra("GroupId"));
    }

    @Test
    public void personnel_createGroupFromPickedPeople() throws Exception {
        // The option button of the personnel tab opens the member picker.
        click(tab(R.id.main_ll_personnel, PersonnelFragment.class).getView().findViewById(R.id.base_option_layout));
        SelectPersonnelActivity select = app.next(SelectPersonnelActivity.class);
        RecyclerView rv = select.findViewById(R.id.rv);
        // The picker lists five people, one fewer than the personnel tab's six, since the
        // signed-in user is left out (asserted next).
        app.waitUntil(() -> rv.getAdapter().getItemCount() == 5);
        assertNull("not me", find(rv, "张伟"));
        tap(rv.getChildAt(0));
        tap(rv.getChildAt(1));
        // The done button's label counts the picked people, here two.
        assertEquals("完成（2）", textOf(select, R.id.base_option_tv));
        click(select, R.id.base_option_layout);
        Intent open = app.next(GroupChatActivity.class).getIntent();
        // Creating the group closes the picker as the group chat opens.
        assertTrue(select.isFinishing());
        // the IM service holds the group: me and the two picked
        List<String> members = new ArrayList<>();
        // Reads the new group's members back from the IM service. On error the list stays empty,
        // and the size assertion below fails.
        TIMGroupManager.getInstance().getGroupMembers(open.getStringExtra("GroupId"), new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> list) {
                for (TIMGroupMemberInfo m : list) {
                    members.add(m.getUser());
                }
            }
        });
        // Runs the pending callback so the members list is filled before it is read.
        AppRun.idle();
        // Three members: the creator 1001 plus the two picked people.
        assertEquals(3, members.size());
        assertTrue(members.contains("1001"));
    }

    @Test
    public void selectPersonnel_startedBareNeedsAMemberBeforeCreating() throws Exception {
        // The picker is started directly, with no intent extras, after only a saved login. This
        // covers it being opened without a group or any picks.
        app.loggedInBefore(ZHANG);
        SelectPersonnelActivity select = app.start(new Intent(RuntimeEnvironment.getApplication(), SelectPersonnelActivity.class));
        RecyclerView rv = select.findViewById(R.id.rv);
        app.waitUntil(() -> rv.getAdapter().getItemCount() == 5);
        // Pressing done with nobody picked shows a toast and leaves the picker open.
        click(select, R.id.base_option_layout);
        assertEquals("请选择群成员", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
    }
}
