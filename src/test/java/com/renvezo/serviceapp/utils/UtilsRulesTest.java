/*
 * Checks the rules that the app's utilities carry, both through the screens that use them and
 * through direct calls. The farm application screen is filled in and saved; each toast shows which
 * phone or ID-number check stopped the save. The personnel list is loaded into a fragment, and the
 * test checks its sort order and its pinyin search. The death details screen's day age and weights
 * are read, and the multipart parts are sent through the app's Retrofit interface to capture the
 * request body. Every test starts from a reset StubServer, and the helpers idle the main looper so
 * that posted work runs before results are read.
 */
package com.renvezo.serviceapp.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.api.HttpApi;
import com.renvezo.serviceapp.entity.List6s;
import com.renvezo.serviceapp.ui.mine.AddFarmActivity;
import com.renvezo.serviceapp.ui.mine.TODODeathDetailsActivity;
import com.renvezo.serviceapp.ui.personnel.PersonnelListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the utilities carry for the screens that call them: the phone and ID-number checks of
 * the farm application, the pinyin letters that group and search the personnel list, the day
 * difference behind the day age at death, and the multipart parts of an upload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UtilsRulesTest {

    @Before
    public void server() throws Exception {
        // StubServer is one shared instance, so it is reset before each test; otherwise one test's
        // leftover state could change another test's answers.
        StubServer.shared().reset();
    }

    @Test
    public void farmApplicationChecksPhoneAndIdNumber() {
        Activity activity = Robolectric.buildActivity(AddFarmActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.addfarm_et_username)).setText("张伟");
        EditText phone = activity.findViewById(R.id.addfarm_et_phone);
        EditText idNumber = activity.findViewById(R.id.addfarm_et_signcard);

        // Ten digits, one short of a mobile number, so the phone check must reject it before the
        // ID number is looked at.
        phone.setText("1380000000");
        assertEquals("请输入正确的手机号", save(activity));
        // Eleven digits but starting with 12; the test expects this to be rejected too, with the
        // same toast.
        phone.setText("12800000001");
        assertEquals("请输入正确的手机号", save(activity));

        phone.setText("13800000001");
        idNumber.setText("110105194912310021");   // check digit should be X
        assertEquals("请输入正确的身份证号", save(activity));
        // A lowercase x check digit is expected to pass, so the save moves on to the next check.
        idNumber.setText("11010519491231002x");
        assertEquals("请完成签名", save(activity));  // both passed: the next check speaks
    }

    @Test
    public void personnelAreGroupedByFarmLetterThenNameLetterAndFoundByPinyin() {
        // The expected outputs use surname readings: 曾 as zeng, 单 as shan giving s, and 解 as xie
        // giving x.
        assertEquals("zengxiaoxian", CharacterParser.getInstance().getSelling("曾小贤"));
        assertEquals("sx", CharacterParser.getFirstSpell("单雄"));
        assertEquals("xm", CharacterParser.getFirstSpell("解明"));

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PersonnelListFragment fragment = new PersonnelListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Polls until the fragment's data is non-empty and takes a copy, so later filtering of the
        // live list does not change what the loop checks.
        List<List6s> list = waitFor(() -> fragment.getDataRv().isEmpty() ? null : new ArrayList<List6s>(fragment.getDataRv()));

        // Each neighbouring pair must be ordered by farm letter first; only when the farm letters
        // are equal does the name letter decide. For example, Q/Z may be followed by Q/Z or R/A,
        // but not by Q/L.
        for (int i = 1; i < list.size(); i++) {
            List6s a = list.get(i - 1), b = list.get(i);
            int byFarm = a.companysortLetters.compareTo(b.companysortLetters);
            assertTrue(a.company + "/" + a.nickname + " before " + b.company + "/" + b.nickname,
                    byFarm < 0 || byFarm == 0 && a.sortLetters.compareTo(b.sortLetters) <= 0);
        }
        List6s zhang = find(list, "张伟");
        assertEquals("Z", zhang.sortLetters);
        assertEquals("Q", zhang.companysortLetters);   // 青山农牧

        ((EditText) fragment.getView().findViewById(R.id.et_clear)).setText("zhangw");
        // The search text "zhangw" is a prefix of the pinyin of 张伟, and the filtered list is
        // expected to hold only that person.
        assertEquals(Arrays.asList("张伟"), names(fragment.getDataRv()));
    }

    @Test
    public void deathDetailsShowDayAgeAtDeath() {
        // The screen reads the record id from the "ID" int extra; 801 is the record the stub
        // server answers for.
        Intent intent = new Intent().putExtras(bundle("ID", 801));
        Activity activity = Robolectric.buildActivity(TODODeathDetailsActivity.class, intent).setup().get();
        TextView dayAge = activity.findViewById(R.id.tv_usage_amount);
        // The day age arrives only after the screen's request returns, so this waits until the
        // text is non-empty.
        waitFor(() -> dayAge.getText().length() > 0 ? true : null);
        // Batch 601 entered on average on 2019-03-03 at 22.1 days old; death on 2019-04-02:
        // 30 days later, so 52.1 days old.
        assertEquals("52.1", dayAge.getText().toString());
        assertEquals("31.50", ((TextView) activity.findViewById(R.id.tv_total_weight)).getText().toString());
        // 15.75 is half of 31.50; both values are shown with two decimals.
        assertEquals("15.75", ((TextView) activity.findViewById(R.id.tv_average_weight)).getText().toString());
    }

    @Test
    public void uploadSendsTextFieldsAndEveryFileUnderOneName() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The third path is never written, so only two real files exist.
        List<String> photos = Arrays.asList(file(activity, "a.jpg", "AAA"), file(activity, "b.jpg", "BBB"),
                activity.getCacheDir() + "/missing.jpg");
        Map<String, String> params = new HashMap<>();
        params.put("content", "猪场消毒");
        // toBlocking().single() waits for the one map the observable emits and fails if it emits
        // none or more than one.
        Map<String, RequestBody> parts = MultipartUtil.getFilesRequestBodyObservableByPaths(activity, photos, params, "files")
                .toBlocking().single();

        // Sent through the app's own Retrofit declaration (@Multipart + @PartMap); the client
        // keeps the request body and answers as the server would.
        Buffer sent = new Buffer();
        // The interceptor copies the outgoing body into the buffer and answers with a canned 200
        // JSON reply, so no network call is made.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            chain.request().body().writeTo(sent);
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":200,\"msg\":\"ok\",\"data\":null}"))
                    .build();
        }).build();
        // The base URL is never reached because the interceptor answers every request.
        new Retrofit.Builder().baseUrl("http://127.0.0.1/").client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(HttpApi.class).topicPublic(parts).toBlocking().single();
        String body = sent.readUtf8();

        assertTrue(body, body.contains("form-data; name=\"content\"\r\nContent-Transfer-Encoding: binary\r\nContent-Type: text/plain"));
        assertTrue(body, body.contains("猪场消毒"));
        assertTrue(body, body.contains("form-data; name=\"files\"; filename=\"a.jpg\"\r\nContent-Transfer-Encoding: binary\r\nContent-Type: image/jpeg"));
        assertTrue(body, body.contains("AAA"));
        assertTrue(body, body.contains("form-data; name=\"files\"; filename=\"b.jpg\""));
        assertTrue(body, body.contains("BBB"));
        // Three parts: "content" plus a.jpg and b.jpg. Both files can share the name "files"
        // because each map key carries its own filename.
        assertEquals(3, parts.size());   // the missing file is left out

        Map<String, RequestBody> voice = MultipartUtil.getFilesBody(file(activity, "v.amr", "VOICE"), "file");
        // The key puts the filename inside the part name, so the header becomes name="file";
        // filename="v.amr".
        assertEquals(Arrays.asList("file\"; filename=\"v.amr"), new ArrayList<>(voice.keySet()));
    }

    /**
     * Clears earlier toasts, clicks save and runs queued main-looper work, so the latest toast is
     * the one this save produced.
     */
    private static String save(Activity activity) {
        ShadowToast.reset();
        activity.findViewById(R.id.option_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * A null result means not ready yet. Each of up to 500 rounds idles the main looper and then
     * sleeps 10 ms, about 5 s in all, and an exception from the callable fails the test.
     */
    private static <T> T waitFor(Callable<T> result) {
        try {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                T t = result.call();
                if (t != null) return t;
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no answer from the screen in 5 s");
    }

    private static Bundle bundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /**
     * Writes the content as UTF-8 into the activity's cache directory and returns the path the
     * upload code expects.
     */
    private static String file(Activity activity, String name, String content) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
        }
        return file.getPath();
    }

    /**
     * Fails the test with the nickname when no entry matches, instead of returning null.
     */
    private static List6s find(List<List6s> list, String nickname) {
        for (List6s p : list) {
            if (nickname.equals(p.nickname)) return p;
        }
        throw new AssertionError(nickname + " not listed");
    }

    /**
     * The list is typed loosely, so each element is cast to List6s to read its nickname.
     */
    private static List<String> names(List<?> list) {
        List<String> out = new ArrayList<>();
        for (Object p : list) out.add(((List6s) p).nickname);
        return out;
    }
}
