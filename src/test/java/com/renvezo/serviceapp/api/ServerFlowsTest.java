/*
 * Drives the app's Retrofit interfaces from HttpFactory, Farm223Factory, Farm300Factory and
 * FarmFactory against the shared StubServer. Every request goes through
 * RxResultHelper.handleResult, so a test sees either the unwrapped data or the text the app would
 * show for a refusal. reseed resets the server before each test, because the flows post changes
 * that later answers depend on: registering then logging in, confirming to-dos that then leave
 * lists, moving coins, and uploading files then fetching them back. call and refusal block on the
 * first result, while logIn goes through LoginPresenter and pumps the main looper until it
 * answers.
 */
package com.renvezo.serviceapp.api;

import android.app.Activity;
import android.os.Looper;

import com.renvezo.serviceapp.api.request.CostFeedRequest;
import com.renvezo.serviceapp.entity.ApiResponse;
import com.renvezo.serviceapp.entity.CoinsRecord;
import com.renvezo.serviceapp.entity.Current223;
import com.renvezo.serviceapp.entity.Farm;
import com.renvezo.serviceapp.entity.FarmEntity;
import com.renvezo.serviceapp.entity.LoginRegisterEntity;
import com.renvezo.serviceapp.entity.MaterialFeedWarning;
import com.renvezo.serviceapp.entity.PigEventDeath223;
import com.renvezo.serviceapp.entity.PigPriceRangeEntity;
import com.renvezo.serviceapp.entity.SortModel;
import com.renvezo.serviceapp.entity.TODOBean;
import com.renvezo.serviceapp.entity.exception.ErrorHanding;
import com.renvezo.serviceapp.presenter.loginOrRegister.LoginContract;
import com.renvezo.serviceapp.presenter.loginOrRegister.LoginPresenter;
import com.renvezo.serviceapp.utils.ContactsPinyinComparator;
import com.renvezo.serviceapp.utils.MultipartUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's calls against the stand-in server (stubs/stubserver), through its Retrofit interfaces,
 * RxResultHelper and presenters: each flow whose answers depend on what was posted before.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerFlowsTest {

    /**
     * One instance is shared by every test in the JVM, so it is reset in reseed rather than
     * created anew.
     */
    private StubServer mServer;

    @Before
    public void reseed() throws IOException {
        mServer = StubServer.shared();
        mServer.reset();
    }

    private static <T> T call(Observable<ApiResponse<T>> request) {
        // Blocks for the first emitted value; a refusal from handleResult is thrown out of
        // toBlocking and ends the test as an error.
        return request.compose(RxResultHelper.<T>handleResult()).toBlocking().first();
    }

    /** The text the app shows for a refused request. */
    private static <T> String refusal(Observable<ApiResponse<T>> request) {
        // Whatever the blocking call throws goes to ErrorHanding.handleError, which gives the text
        // shown to the user. If nothing is thrown, fail stops the test, so the null return only
        // satisfies the compiler.
        try {
            request.compose(RxResultHelper.<T>handleResult()).toBlocking().first();
        } catch (RuntimeException e) {
            return ErrorHanding.handleError(e);
        }
        fail("the server accepted it");
        return null;
    }

    /**
     * Reduces a to-do list to its ids, so tests can check membership with contains and
     * containsAll.
     */
    private static List<Integer> ids(List<TODOBean> todos) {
        List<Integer> ids = new ArrayList<>();
        for (TODOBean todo : todos) {
            ids.add(todo.getId());
        }
        return ids;
    }

    private static File photo(String name, byte[] bytes) throws IOException {
        // Written into the app's cache directory, replacing any earlier file of the same name, so
        // tests can hand a real path to MultipartUtil.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    private static String get(String url) throws IOException {
        // A plain GET through the app's shared OkHttp client rather than a Retrofit interface, for
        // answers that are pages rather than ApiResponse JSON; the response is closed once its
        // body is read.
        try (Response response = OkHttpManager.getInstance().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    private static LoginRegisterEntity[] logIn(Activity activity, String account, String password) {
        // A one-element array lets the anonymous View store the result, because captured locals
        // must be effectively final.
        LoginRegisterEntity[] result = new LoginRegisterEntity[1];
        // Cleared first, so a toast left by an earlier login is not taken as this one's answer.
        ShadowToast.reset();
        new LoginPresenter(activity, new LoginContract.View() {
            @Override
            public void loginSuccess(LoginRegisterEntity accountInfo) {
                result[0] = accountInfo;
            }

            @Override
            public void loginSuccess(String userId, String userSig) {
            }

            @Override
            public String getUserAccount() {
                return account;
            }

            @Override
            public String getUserPassword() {
                return password;
            }

            @Override
            public void setLoginClick(boolean b) {
            }
        }).loginApp();
        // Waits up to ten seconds for either loginSuccess or a toast. Idling the main looper runs
        // the callbacks posted to it, which Robolectric otherwise holds, and yield lets the
        // request thread progress. result[0] stays null on a refusal or a timeout.
        long end = System.currentTimeMillis() + 10000;
        while (result[0] == null && ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result;
    }

    @Test
    public void registerThenLogInWithTheSamePasswordAndAWrongOneFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HttpApi api = HttpFactory.getHttpApi();
        call(api.sendMsgCode("mac", "13700000001"));
        // A made-up code is refused; the real one comes from the server's smsCode for that phone
        // after sendMsgCode.
        assertEquals("验证码错误", refusal(api.register("13700000001", "secret1", 2, "mac", "x")));
        String sig = call(api.register("13700000001", "secret1", 2, "mac", mServer.smsCode("13700000001"))).getTimUserSig();
        assertFalse(sig.isEmpty());

        LoginRegisterEntity user = logIn(activity, "13700000001", "secret1")[0];
        assertEquals("13700000001", user.getAccount());
        assertEquals(sig, user.getTimUserSig());

        // A wrong password reaches the user only as a toast, and loginSuccess is never called.
        assertNull(logIn(activity, "13700000001", "secret2")[0]);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // Registering the same phone again is refused whatever code is sent.
        assertEquals("该手机号已注册", refusal(api.register("13700000001", "secret1", 2, "mac", "1")));
    }

    @Test
    public void passwordsChangeAfterTheCodeOrWithTheOldOne() {
        HttpApi api = HttpFactory.getHttpApi();
        call(api.sendMsgCode("mac", "13800000005"));
        // Changing the password by phone needs a verified code first. After verityPhone succeeds,
        // the same call is accepted and the old password stops working.
        assertEquals("请先验证手机号", refusal(api.changePassword("13800000005", "newpass", "newpass")));
        assertEquals("验证码错误", refusal(api.verityPhone("mac", "13800000005", "x")));
        call(api.verityPhone("mac", "13800000005", mServer.smsCode("13800000005")));
        call(api.changePassword("13800000005", "newpass", "newpass"));
        assertEquals("密码错误", refusal(api.loginApi("13800000005", "123456", "2", "")));
        int id = call(api.loginApi("13800000005", "newpass", "2", "")).getId();

        // The overload that takes the user id checks the old password instead of a code.
        assertEquals("原密码错误", refusal(api.changePassword(id, "123456", "other1")));
        call(api.changePassword(id, "newpass", "other1"));
        assertEquals(id, call(api.loginApi("13800000005", "other1", "2", "")).getId());
    }

    @Test
    public void contactAddedIsListedWithItsLetterThenDeleted() {
        HttpApi api = HttpFactory.getHttpApi();
        call(api.addToContacts(1001, 1006));
        List<SortModel> contacts = call(api.contacts(1001));
        // The server's list is sorted with the app's ContactsPinyinComparator before the letters
        // and names are compared.
        Collections.sort(contacts, new ContactsPinyinComparator());
        List<String> letters = new ArrayList<>();
        for (SortModel contact : contacts) {
            letters.add(contact.firstLetter + contact.nickname);
        }
        assertEquals("[C陈静, L李娜, Z赵磊]", letters.toString());

        call(api.deleteContacts(1001, 1006));
        // Deleting the contact added above leaves two, and a second delete is refused because the
        // contact is gone.
        assertEquals(2, call(api.contacts(1001)).size());
        assertEquals("联系人不存在", refusal(api.deleteContacts(1001, 1006)));
    }

    @Test
    public void praiseAndRewardMoveCountsCoinsAndMessages() {
        HttpApi api = HttpFactory.getHttpApi();
        call(api.plusPraise(1005, 1001));
        assertEquals(3, call(api.getUserInfo(1001)).praiseNum);
        assertEquals("陈静", call(api.praiseRecordList(1001, 0)).get(0).nickname);

        // After a reward of 15 the two balances read 105 and 95. The coin record lists the other
        // user and the amount, with a date in yyyy-MM-dd form and no time. A reward of 1000 is
        // refused.
        call(api.reward(1001, 1005, 15));
        assertEquals(105, call(api.getUserInfo(1001)).pigCoinsNum);
        assertEquals(95, call(api.getUserInfo(1005)).pigCoinsNum);
        CoinsRecord record = call(api.pigCoinsRecordList(1005, 0)).get(0);
        assertEquals("张伟", record.relevantName);
        assertEquals(15, record.coins);
        assertTrue(record.createDate.matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals("收到打赏", call(api.getMyMessageList(0, 1005)).get(0).getTitle());
        assertEquals("猪币不足", refusal(api.reward(1001, 1005, 1000)));
    }

    @Test
    public void bindingMapsTheLoginToTheFarmUserAndAConfirmedToDoLeaves() {
        FarmEntity farm = call(HttpFactory.getHttpApi().getFarmList("PORKFARM", 1001));
        // The app login 1001 maps to farm user 201 of type 1, and 201 is the id the farm
        // interfaces then take as charger.
        assertEquals(201, farm.user.userId);
        assertEquals(1, farm.user.userType);
        // The to-do count is read first, so the drop by exactly the two confirmed ids can be
        // checked.
        int todo = farm.todo;
        assertTrue(ids(call(Farm300Factory.getFarmApi().todoListByCharger(201, 0))).containsAll(Arrays.asList(1101, 1102)));

        call(Farm223Factory.getFarmApi().costFeedMultiConfirmInApp(201, "1101,1102"));
        assertFalse(ids(call(Farm300Factory.getFarmApi().todoListByCharger(201, 0))).contains(1101));
        assertEquals(todo - 2, call(HttpFactory.getHttpApi().getFarmList("PORKFARM", 1001)).todo);
        // A to-do that was already confirmed is refused, with its id in the message.
        assertEquals("待办不存在或已处理：1101", refusal(Farm223Factory.getFarmApi().costFeedMultiConfirmInApp(201, "1101")));

        // With only the name fragment given, one farm, 102, matches.
        List<Farm> found = call(FarmFactory.geFarmApi().searchBindingFarm(201, null, "二场", null));
        assertEquals(1, found.size());
        assertEquals(102, found.get(0).farmId);
    }

    @Test
    public void storehouseDeliveryMovesTheItemToTheFarmersList() {
        Farm223Api api = Farm223Factory.getFarmApi();
        assertTrue(ids(call(api.todoListByStorehouseManager(202, null))).contains(1301));
        // The apply body is a map with a params list, where each item gives the to-do id, a date
        // and a quantity as text, plus loginUserId. 1301 is applied and 1303 reserved, and both
        // leave the manager's list.
        Map<String, Object> item = new HashMap<>();
        item.put("id", 1301);
        item.put("date", "2019-4-20");
        item.put("num", "790");
        Map<String, Object> body = new HashMap<>();
        body.put("params", Collections.singletonList(item));
        body.put("loginUserId", 202);
        call(api.feedConsumeMultiConfirmApply(202, body));
        call(api.feedConsumeMultiConfirmReserve(202, "1303"));

        List<Integer> left = ids(call(api.todoListByStorehouseManager(202, 0)));
        assertFalse(left.contains(1301));
        assertFalse(left.contains(1303));
        // The applied item appears on the farmer's contacter list with its quantity and with the
        // date zero-padded to yyyy-MM-dd. Returning on the match ends the test, so fail is reached
        // only when 1301 is absent.
        for (TODOBean todo : call(Farm300Factory.getFarmApi().contacterTodoListByCharger(201, 0))) {
            if (todo.getId() == 1301) {
                assertEquals("790", todo.getItemNum());
                assertEquals("2019-04-20", todo.getEventDate());
                return;
            }
        }
        fail("the delivered feed is not on the farmer's list");
    }

    @Test
    public void deathDetailGivesTheBatchDayAgeAndItsConfirmCountsTheDeath() {
        // The death record leads to its batch, whose average entrance date is asked for
        // separately. Confirming the death removes it from the charger's to-dos and brings the
        // first farm's total deaths to 6.
        PigEventDeath223 death = call(Farm300Factory.getFarmApi().pigEventDeath(801));
        assertEquals(601, death.getBatchId());
        assertEquals("2019-04-02", death.getDeathDate());
        assertEquals("2019-03-03", call(FarmFactory.geFarmApi().avgDayAge(601)).avgEntranceDate);

        call(Farm300Factory.getFarmApi().pigEventDeathConfirmInAp("801", 201));
        assertFalse(ids(call(Farm300Factory.getFarmApi().todoListByCharger(201, 0))).contains(801));
        assertEquals(6, call(HttpFactory.getHttpApi().getFarmList("PORKFARM", 1001)).farm.get(0).totalDeathNum);
    }

    @Test
    public void uploadedDocumentsAreKeptAndListed() throws IOException {
        Farm300Api api = Farm300Factory.getFarmApi();
        // Each answer gives the id the next call needs: company, then unsettled batch, then death
        // record.
        assertEquals(101, call(api.pigEventCompanyByCharger(201)).get(0).getId());
        assertEquals(601, call(api.pigBatchAllUnsettlementBatchByCompany(101)).get(0).getId());
        assertEquals(801, call(api.pigEventDeathList(601)).get(0).getRecordId());

        byte[] bytes = {1, 2, 3, 4};
        Map<String, String> params = new HashMap<>();
        params.put("recordId", "801");
        // MultipartUtil builds the parts map from the file path, the text params and the field
        // name files; blocking for its first value yields the map to send.
        call(api.pigEventDeathUpload(MultipartUtil.getFilesRequestBodyObservableByPaths(RuntimeEnvironment.getApplication(),
                Collections.singletonList(photo("d.jpg", bytes).getPath()), params, "files").toBlocking().first()));
        // The stored picture's key is a URL, and fetching it returns exactly the bytes uploaded.
        String picKey = call(api.pigEventDeath(801)).getPictures().get(0).picKey;
        try (Response response = OkHttpManager.getInstance().newCall(new Request.Builder().url(picKey).build()).execute()) {
            assertArrayEquals(bytes, response.body().bytes());
        }
        // The same params, now naming a record id the server lacks, make the sale upload refused.
        params.put("recordId", "9999");
        assertEquals("记录不存在", refusal(api.pigEventSaleUpload(MultipartUtil.getFilesRequestBodyObservableByPaths(
                RuntimeEnvironment.getApplication(), Collections.singletonList(photo("s.jpg", bytes).getPath()), params, "files")
                .toBlocking().first())));
    }

    @Test
    public void farmApplicationNeedsItsPhotosAndSignature() throws IOException {
        assertEquals("长沙中心仓", call(Farm223Factory.getFarmApi().storehouseList(201)).get(0).getName());
        Map<String, String> fields = new HashMap<>();
        fields.put("name", "周勇");
        fields.put("phone", "13911112222");
        fields.put("area", "湖南省长沙市 茶亭镇");
        fields.put("identification", "430100199001011234");
        fields.put("applyUserId", "201");
        List<String> pics = Collections.singletonList(photo("p.jpg", new byte[]{9}).getPath());
        // Photos and fields without a signature part are refused. A fresh map of the same parts,
        // plus a signature part built with getFilesBody, is accepted.
        assertEquals("请完成签名", refusal(Farm223Factory.getFarmApi().farmApplyEdit(MultipartUtil
                .getFilesRequestBodyObservableByPaths(RuntimeEnvironment.getApplication(), pics, fields, "pics").toBlocking().first())));
        Map<String, okhttp3.RequestBody> parts = MultipartUtil.getFilesRequestBodyObservableByPaths(RuntimeEnvironment.getApplication(),
                pics, fields, "pics").toBlocking().first();
        parts.putAll(MultipartUtil.getFilesBody(photo("sign.png", new byte[]{7}).getPath(), "signature"));
        call(Farm223Factory.getFarmApi().farmApplyEdit(parts));
    }

    @Test
    public void feedWarningsFollowTheHeadCount() {
        List<String> warned = new ArrayList<>();
        for (MaterialFeedWarning w : call(Farm223Factory.getFarmApi().getMaterialFeedWarning(201))) {
            // Each warning becomes farm, feed and theoretical/real consumption in one string, so
            // order and values are compared at once.
            warned.add(w.getFarmName() + w.getFeedName() + w.getConsumeTheory() + "/" + w.getConsumeReality());
        }
        assertEquals("[青山一场保育料699.0/1200.0, 青山二场乳猪料0.0/150.0, 青山二场保育料0.0/260.0]", warned.toString());

        // the 300 pigs entering farm 2 make its feed use normal
        call(Farm300Factory.getFarmApi().pigEventEntranceConfirmInAp("703", 201));
        assertEquals(1, call(Farm223Factory.getFarmApi().getMaterialFeedWarning(201)).size());
    }

    @Test
    public void farmFeedApplicationWaitsForTheStorehouseThenStocksTheFarm() {
        // One feed line, id 403 with a quantity of 250, is applied for batch 601 of company 101
        // from storehouse 301.
        CostFeedRequest request = new CostFeedRequest();
        request.setBatchId(601);
        request.setCompanyId(101);
        request.setStorehouseId(301);
        request.setCreateUserId(201);
        request.setCostDate("2019-04-20");
        CostFeedRequest.DataBean feed = new CostFeedRequest.DataBean();
        feed.id = 403;
        feed.num = "250";
        request.setMaterialFeeds(Collections.singletonList(feed));
        call(Farm223Factory.getFarmApi().costFeedApply(request));

        // The application becomes the storehouse manager's first to-do. Once 202 confirms it, the
        // company's stock shows 250 used of the named feed, checked with a delta of 0.
        TODOBean todo = call(Farm223Factory.getFarmApi().todoListByStorehouseManager(202, 0)).get(0);
        assertEquals("饲料领用", todo.getTypeName());
        assertEquals("250", todo.getItemNum());
        call(Farm223Factory.getFarmApi().costFeedMultiConfirmInApp(202, todo.getId() + ""));
        for (Current223.Storage storage : call(Farm223Factory.getFarmApi().current(101)).storage) {
            if ("育肥料".equals(storage.feedName)) {
                assertEquals(250, storage.totalCostNum, 0);
                return;
            }
        }
        fail("the farm holds no 育肥料");
    }

    @Test
    public void chatFileIsStoredThenBound() throws IOException {
        HttpApi api = HttpFactory.getHttpApi();
        // The upload answers with an id that bindChatFile then ties to another id; an unknown id
        // is refused.
        String uuid = call(api.uploadChatFile(MultipartUtil.getFilesBody(photo("v.amr", new byte[]{5, 6}).getPath(), "file")));
        call(api.bindChatFile(uuid, "tim-1"));
        assertEquals("文件不存在", refusal(api.bindChatFile("nope", "tim-2")));
    }

    @Test
    public void versionPricesTopicsAndReportPageComeFromTheStore() throws IOException {
        HttpApi api = HttpFactory.getHttpApi();
        // isForce returns a Boolean: null for version 1.0 and false for 0.9, so assertNull and
        // assertFalse are not interchangeable here.
        assertNull(call(api.getVersion(2, 2, "1.0", "official")).isForce());
        assertFalse(call(api.getVersion(2, 2, "0.9", "official")).isForce());

        List<PigPriceRangeEntity> prices = call(api.getPigPriceRange(1, "430100", 1));
        // Seven quoted days are returned, and the last one is at index 6.
        assertEquals(7, prices.size());
        assertEquals("2019-04-08", prices.get(6).getQuotedDate());
        assertEquals(13.43, prices.get(6).getPrice(), 0);

        call(api.topicPraise(1, 1001, 1, 1));
        // A second vote on the same topic is refused, even with the other isGood value.
        assertEquals("您已经评价过了", refusal(api.topicPraise(1, 1001, 1, 0)));

        // The report is an HTML page, so its table row is matched as text.
        String page = get("http://203.0.113.10:8122/porkfarm2.0/2.2.3/app/report/list.api?loginUserId=201");
        assertTrue(page, page.contains("青山一场</a></td><td>1180</td><td>4</td><td>470</td><td>706"));
    }
}
