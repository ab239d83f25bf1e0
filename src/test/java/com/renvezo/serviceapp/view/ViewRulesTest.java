/*
 * Checks two rules of the list views. The first is the letter the SideBar reports for a touch
 * height, and the adapter position that letter leads to. The second is the RxBus events that four
 * adapters post when a row is clicked. Touches are sent straight to a laid-out SideBar, and the
 * letters its listener reports are collected in order. For the events, the test registers itself
 * on the shared bus, and its handlers append each event to one list, which the test drains with
 * remove(0). Each adapter is shown in its own RecyclerView on a new activity.
 */
package com.renvezo.serviceapp.view;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.renvezo.serviceapp.adapter.ContactsAdapter;
import com.renvezo.serviceapp.adapter.GroupPersonneAdapter;
import com.renvezo.serviceapp.adapter.GroupSettingAdapter;
import com.renvezo.serviceapp.adapter.IFilerAdapter;
import com.renvezo.serviceapp.adapter.IManagedTheFarmsAdapter;
import com.renvezo.serviceapp.entity.Company;
import com.renvezo.serviceapp.entity.Farm;
import com.renvezo.serviceapp.entity.SortModel;
import com.renvezo.serviceapp.entity.User;
import com.renvezo.serviceapp.entity.event.Common3Event;
import com.renvezo.serviceapp.entity.event.CommonEvent;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.tencent.TIMGroupMemberInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rules of the list views that break alone: the letter the A–Z side bar reports, and the RxBus
 * events (tag and payload) the adapters post for their screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ViewRulesTest {

    /**
     * Holds the letters in the order the side bar's listener reports them.
     */
    private final List<String> mLetters = new ArrayList<>();
    /**
     * Holds events in arrival order; each assertion removes the first one, so an unexpected extra
     * event shifts everything after it.
     */
    private final List<Object> mEvents = new ArrayList<>();

    @Test
    public void sideBarReportsTheTouchedLetterAndTheListJumpsToItsSection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SideBar sideBar = new SideBar(activity);
        TextView dialog = new TextView(activity);
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(mLetters::add);
        // 27 letters over 270 px: 10 px each
        sideBar.layout(0, 0, 30, 270);

        // y = 5 falls in the first 10 px band, index 0, which is "A".
        touch(sideBar, MotionEvent.ACTION_DOWN, 5);
        // y = 8 is still in band 0, and the list is expected to gain no second "A", so only a
        // change of letter is reported.
        touch(sideBar, MotionEvent.ACTION_MOVE, 8);
        // 35 / 10 gives band 3: A 0, B 1, C 2, D 3, so "D".
        touch(sideBar, MotionEvent.ACTION_MOVE, 35);
        assertEquals("D", dialog.getText().toString());
        assertEquals(View.VISIBLE, dialog.getVisibility());
        // 265 / 10 gives band 26, the 27th and last letter, "#".
        touch(sideBar, MotionEvent.ACTION_MOVE, 265);
        // Lifting at the same place reports no new letter but hides the dialog.
        touch(sideBar, MotionEvent.ACTION_UP, 265);
        assertEquals(Arrays.asList("A", "D", "#"), mLetters);
        assertEquals(View.INVISIBLE, dialog.getVisibility());

        ContactsAdapter adapter = new ContactsAdapter();
        adapter.setList(new ArrayList<>(Arrays.asList(contact("A"), contact("a"), contact("D"))));
        // "D" is the third item, position 2; 'A' gives the first matching item, and 'C', held by
        // no item, gives -1.
        assertEquals(2, adapter.getPositionForSection("D".charAt(0)));
        assertEquals(0, adapter.getPositionForSection('A'));
        assertEquals(-1, adapter.getPositionForSection('C'));
    }

    @Test
    public void adaptersPostTheEventsTheirScreensTake() {
        // Registers this test's @Subscribe methods on the shared bus; the finally block
        // unregisters them, so a failed assertion does not leave a subscriber behind.
        RxBus.get().register(this);
        try {
            Company company = new Company();
            IFilerAdapter filer = new IFilerAdapter();
            filer.setList(Arrays.asList(new Company(), company));
            // Position 1 is the second company, so the event must carry that exact instance and
            // its position.
            click(filer, 1);
            CommonItemEvent companyEvent = (CommonItemEvent) mEvents.remove(0);
            assertEquals(1, companyEvent.position);
            assertSame(company, companyEvent.event);

            Farm farm = new Farm();
            User user = new User();
            IManagedTheFarmsAdapter farms = new IManagedTheFarmsAdapter();
            // The user given with the list comes back as the event's type, next to the clicked
            // farm.
            farms.setList(Arrays.asList(new Farm(), farm), user);
            click(farms, 1);
            Common3Event farmEvent = (Common3Event) mEvents.remove(0);
            assertEquals(1, farmEvent.position);
            assertSame(farm, farmEvent.event);
            assertSame(user, farmEvent.type);

            GroupSettingAdapter setting = new GroupSettingAdapter();
            setting.setData(Arrays.asList(member("11"), member("12")));
            // Position 2 is the row after the two members, and clicking it is expected to post a
            // plain CommonEvent.
            click(setting, 2);
            assertTrue(mEvents.remove(0) instanceof CommonEvent);

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            GroupPersonneAdapter personne = new GroupPersonneAdapter(activity);
            personne.setList(new ArrayList<>(Arrays.asList(member("11"), member("12"))));
            RecyclerView list = click(personne, 1);
            // The second click on the same row, after the click in the helper, gives select and
            // then unselect, both naming user "12".
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            CommonItemEvent select = (CommonItemEvent) mEvents.remove(0);
            CommonItemEvent unselect = (CommonItemEvent) mEvents.remove(0);
            assertEquals(GroupPersonneAdapter.SELECT, select.position);
            assertEquals("12", select.event);
            assertEquals(GroupPersonneAdapter.UNSELECT, unselect.position);
            assertEquals("12", unselect.event);
            // Confirms that no click posted more events than those already removed.
            assertTrue(mEvents.isEmpty());
        } finally {
            RxBus.get().unregister(this);
        }
    }

    /**
     * TRAMPOLINE runs the handler on the posting thread, so the event is already in the list when
     * the click returns.
     */
    @Subscribe(thread = EventThread.TRAMPOLINE, tags = {@Tag("companyClick"), @Tag("SelectGroupUserInfo")})
    public void onItemEvent(CommonItemEvent event) {
        mEvents.add(event);
    }

    @Subscribe(thread = EventThread.TRAMPOLINE, tags = {@Tag("MineFarmsClick")})
    public void onFarmEvent(Common3Event event) {
        mEvents.add(event);
    }

    @Subscribe(thread = EventThread.TRAMPOLINE, tags = {@Tag("AddGroupUserEvent")})
    public void onAddEvent(CommonEvent event) {
        mEvents.add(event);
    }

    /**
     * Shows the adapter in a list on a screen and clicks the row at position.
     */
    private static RecyclerView click(RecyclerView.Adapter adapter, int position) {
        // A new activity and list are made for each call, so adapters never share a RecyclerView.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 480 x 2000 measure and layout creates the rows; without them,
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // The list is returned so the caller can click the same row again.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return list;
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x is fixed at 10, inside the 30 px wide bar; only y chooses the letter. The event is
        // recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static SortModel contact(String letter) {
        SortModel model = new SortModel();
        model.firstLetter = letter;
        return model;
    }

    private static TIMGroupMemberInfo member(String user) {
        TIMGroupMemberInfo info = new TIMGroupMemberInfo();
        info.setUser(user);
        return info;
    }
}
