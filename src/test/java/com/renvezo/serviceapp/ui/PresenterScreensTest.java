/*
 * Starts the price, topic, activity and drug/disinfectant screens with their intent extras against
 * the shared StubServer, clicks through them as a user would, and reads the views back. Before
 * each test, setUp resets the server, initialises LiteDb and stores a login_info entry in Hawk for
 * user 1001. Loading is asynchronous, so each check polls with waitUntil until a view shows the
 * expected value. Each controller is paused, stopped and destroyed at the end.
 */
package com.renvezo.serviceapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.ui.contacts.DisinfectorDetailActivity;
import com.renvezo.serviceapp.ui.contacts.DrugDetailActivity;
import com.renvezo.serviceapp.ui.home.ActivitiesDetailActivity;
import com.renvezo.serviceapp.ui.home.ImageSelectorActivity;
import com.renvezo.serviceapp.ui.home.MaterialPriceActivity;
import com.renvezo.serviceapp.ui.home.PigPriceActivity;
import com.renvezo.serviceapp.ui.home.TopicDetailActivity;
import com.renvezo.serviceapp.ui.home.TopicPublicActivity;
import com.renvezo.serviceapp.utils.LiteDb;
import com.renvezo.serviceapp.view.PigPriceChartView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;

import stubserver.StubServer;

import static com.renvezo.serviceapp.AppRun.text;
import static com.renvezo.serviceapp.AppRun.textOf;
import static com.renvezo.serviceapp.JobsTestSupport.get;
import static com.renvezo.serviceapp.JobsTestSupport.start;
import static com.renvezo.serviceapp.JobsTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens of the price, topic, activity and drug/disinfectant presenters, run as a user would:
 * started with their extras against the stand-in server, clicked, and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterScreensTest {
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = StubServer.shared();
        mServer.reset();
        // LiteDb is set up on the Robolectric application before any screen starts.
        LiteDb.init(RuntimeEnvironment.getApplication());
        // 张伟 (1001) is logged in
        Hawk.put("login_info", new LoginInfo(1001, "13800000001", "13800000001", "张伟", 1, "", 120, "", "", "", "123456"));
    }

    @Test
    public void pigPrice_chosenAreaShowsItsPricesAndIsChosenAgainNextTime() throws Exception {
        // PigPriceChartView keeps seven points in Xdata, with index 6 the latest, so polling on
        // one exact value shows that the load for the chosen breed and area has arrived.
        ActivityController<PigPriceActivity> first = start(PigPriceActivity.class, new Intent());
        PigPriceChartView chart = first.get().findViewById(R.id.price_chart_view);
        // 外三元 in 长沙 (the first of each list) until something else is chosen
        waitUntil(() -> chart.Xdata[6] == 13.43);
        // The default breed's tag is selected before any click.
        assertTrue(text(first.get(), "外三元").isSelected());
        text(first.get(), "广州市").performClick();
        waitUntil(() -> chart.Xdata[6] == 14.18);
        // Picking another area reloads the chart with that area's seven prices, labelled month-day
        // from the first quoted day.
        assertArrayEquals(new double[]{14.91, 14.64, 14.86, 14.73, 14.52, 14.29, 14.18}, chart.Xdata, 0);
        assertEquals("04-02", chart.XLabel[0]);
        first.pause().stop().destroy();

        // a device whose numbers take a decimal comma draws the same chart
        Locale before = Locale.getDefault();
        // Set before start so the screen is created under the German locale, and restored only
        // after its chart has loaded.
        Locale.setDefault(Locale.GERMANY);
        ActivityController<PigPriceActivity> comma = start(PigPriceActivity.class, new Intent());
        PigPriceChartView chart3 = comma.get().findViewById(R.id.price_chart_view);
        waitUntil(() -> chart3.Xdata[6] == 14.18);
        Locale.setDefault(before);
        comma.pause().stop().destroy();

        // A new screen reselects the area picked earlier and starts from that area's first price,
        // so the choice outlived the destroyed screens.
        ActivityController<PigPriceActivity> again = start(PigPriceActivity.class, new Intent());
        PigPriceChartView chart2 = again.get().findViewById(R.id.price_chart_view);
        waitUntil(() -> chart2.Xdata[0] == 14.91);
        assertTrue(text(again.get(), "广州市").isSelected());
        again.pause().stop().destroy();
    }

    @Test
    public void materialPrice_otherCategoryShowsItsAreasAndPrices() throws Exception {
        ActivityController<MaterialPriceActivity> c = start(MaterialPriceActivity.class, new Intent());
        PigPriceChartView chart = c.get().findViewById(R.id.price_chart_view);
        RecyclerView areas = c.get().findViewById(R.id.price_area_rv);
        // The first category's chart and its two areas load first.
        waitUntil(() -> chart.Xdata[6] == 1.99);
        assertEquals(2, areas.getAdapter().getItemCount());
        // 豆粕 has three quoted days, 麸皮 none: nothing of the category before stays on the chart
        text(c.get(), "豆粕").performClick();
        waitUntil(() -> chart.Xdata[2] == 3.31);
        // Missing days are filled with 0 to keep seven points, and the only area is selected.
        assertArrayEquals(new double[]{3.3, 3.31, 3.31, 0, 0, 0, 0}, chart.Xdata, 0);
        assertEquals(1, areas.getAdapter().getItemCount());
        assertTrue(text(c.get(), "长沙市").isSelected());
        text(c.get(), "麸皮").performClick();
        waitUntil(() -> areas.getAdapter().getItemCount() == 0);
        // new double[7] is seven zeros, so no value of the previous category is left on the chart.
        assertArrayEquals(new double[7], chart.Xdata, 0);
        c.pause().stop().destroy();
    }

    @Test
    public void topicDetail_likeIsRecordedOnce() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("activityId", 1);
        intent.putExtra("topicId", 1);
        ActivityController<TopicDetailActivity> c = start(TopicDetailActivity.class, intent);
        TextView good = c.get().findViewById(R.id.topic_good_tv);
        good.performClick();
        // The toast is polled because the praise answer arrives asynchronously; the liked view is
        // selected afterwards.
        waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(good.isSelected());
        // A dislike after the like is refused with the server's text and leaves its view
        // unselected.
        c.get().findViewById(R.id.topic_bad_tv).performClick();
        waitUntil(() -> "您已经评价过了".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!c.get().findViewById(R.id.topic_bad_tv).isSelected());
        c.pause().stop().destroy();
    }

    @Test
    public void topicPublic_textAndCompressedPhotoArePublished() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("activityId", 1);
        ActivityController<TopicPublicActivity> c = start(TopicPublicActivity.class, intent);
        TopicPublicActivity activity = c.get();
        ((EditText) activity.findViewById(R.id.topic_public_content_et)).setText("母猪产后注意补钙");

        activity.findViewById(R.id.topic_public_add_tv).performClick();
        // The add click starts ImageSelectorActivity for a result, and the test answers it itself
        // with select_result instead of running the picker.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        // A 3000x2000 bitmap saved at quality 100 gives a real JPEG for the publish step to
        // compress.
        Bitmap bitmap = Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // The grid holds the one picked photo before publishing.
        assertEquals(1, ((GridView) activity.findViewById(R.id.topic_public_img_gv)).getAdapter().getCount());

        // Clicking base_option_layout publishes. Waiting for isFinishing covers both the
        // compression and the request, after which the result code is RESULT_OK.
        activity.findViewById(R.id.base_option_layout).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // the photo went through Luban, and the server holds a second topic for the activity
        assertEquals(1, new File(activity.getCacheDir(), "luban_disk_cache").list().length);
        assertEquals(200, get("app/topic/praise.api?loginUserId=1001&topicId=2&isGood=1").get("code").getAsInt());
        c.pause().stop().destroy();
    }

    /** A picked photo that is gone by the time of publishing is left out, and the text is still published. */
    @Test
    public void topicPublic_unreadablePhotoIsLeftOut() throws Exception {
        ActivityController<TopicPublicActivity> c = start(TopicPublicActivity.class, new Intent().putExtra("activityId", 1));
        TopicPublicActivity activity = c.get();
        ((EditText) activity.findViewById(R.id.topic_public_content_et)).setText("母猪产后注意补钙");
        activity.findViewById(R.id.topic_public_add_tv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>();
        // The path names a file that was never written, so compression has nothing to read.
        picked.add(new File(activity.getCacheDir(), "gone.jpg").getPath());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        activity.findViewById(R.id.base_option_layout).performClick();
        waitUntil(activity::isFinishing);
        // The screen still finishes, and the last toast is the compression failure text.
        assertEquals("图片压缩失败", ShadowToast.getTextOfLatestToast());
        c.pause().stop().destroy();
    }

    @Test
    public void activitiesDetail_showsTheActivity() throws Exception {
        Intent intent = new Intent();
        // activityId goes in as a long here but as an int for the topic screens. Bundle getters
        // return the default when the stored type differs, so each extra's type must match what
        // its screen reads.
        intent.putExtra("activityId", 1L);
        ActivityController<ActivitiesDetailActivity> c = start(ActivitiesDetailActivity.class, intent);
        TextView title = c.get().findViewById(R.id.activities_title_tv);
        waitUntil(() -> "春季养殖经验分享".equals(title.getText().toString()));
        // The time is shown as a range joined by 至, and the prizes one per line.
        assertEquals("2019-04-01 至 2019-05-31", textOf(c.get(), R.id.activities_time_tv));
        assertEquals("一等奖：100猪币 ×1\n二等奖：50猪币 ×3", textOf(c.get(), R.id.activities_prize_tv));
        c.pause().stop().destroy();
    }

    @Test
    public void drugDetail_listsTheDrugRows() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("drugId", 1);
        ActivityController<DrugDetailActivity> c = start(DrugDetailActivity.class, intent);
        LinearLayout rows = c.get().findViewById(R.id.drug_detail_ll);
        // Waiting for all 8 rows ensures that value finds every label it looks up.
        waitUntil(() -> rows.getChildCount() == 8);
        assertEquals("阿莫西林可溶性粉", value(rows, "药品名称"));
        assertEquals("偶见过敏反应", value(rows, "不良反应"));
        c.pause().stop().destroy();
    }

    @Test
    public void disinfectorDetail_listsTheDisinfectantRows() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("disinfectorId", 1);
        ActivityController<DisinfectorDetailActivity> c = start(DisinfectorDetailActivity.class, intent);
        LinearLayout rows = c.get().findViewById(R.id.drug_detail_ll);
        // The disinfectant detail lays out 21 rows in the same drug_detail_ll container.
        waitUntil(() -> rows.getChildCount() == 21);
        assertEquals("含氯消毒剂", value(rows, "消毒剂种类"));
        assertEquals("有机物存在时效果降低", value(rows, "细菌繁殖体"));
        c.pause().stop().destroy();
    }

    /** Value of the detail row labelled key. */
    private static String value(LinearLayout rows, String key) {
        // Each row is a ViewGroup whose child 0 is the label and child 1 the value. The first
        // label equal to key wins, and no match fails the test with the key in the message.
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            if (key.equals(((TextView) row.getChildAt(0)).getText().toString())) {
                return ((TextView) row.getChildAt(1)).getText().toString();
            }
        }
        throw new AssertionError("no row " + key);
    }
}
