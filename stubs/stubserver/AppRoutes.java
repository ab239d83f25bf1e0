/*
 * Part of the stub server standing in for the app's backend (see StubServer): the HttpApi endpoints of
 * users, SMS codes, passwords, the Mine profile, contacts, the 6S roster, praise and pig coins, chat files,
 * messages, topics and activities, prices and drug reference data, and the version check. Each answer is
 * computed from the Store.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static stubserver.Store.Fail;
import static stubserver.Store.b;
import static stubserver.Store.has;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

final class AppRoutes {

    private final Store mStore;
    private final Random mRandom = new Random();

    private AppRoutes(Store store) {
        mStore = store;
    }

    static void register(StubServer server) {
        AppRoutes a = new AppRoutes(server.mStore);
        server.route(a::version, "app/version.api");
        server.route(a::sendMsgCode, "app/user/sendMsgCode.api");
        server.route(a::verityPhone, "app/user/verityPhone.api");
        server.route(a::register, "app/user/register.api");
        server.route(a::login, "app/ansService/login.api");
        server.route(a::resetPassword, "app/user/changePassword.api");
        server.route(a::changePassword, "app/ansService/changePassword.api");
        server.route(a::mine, "app/ansService/mine.api");
        server.route(a::contacts, "app/ansService/contacts.api");
        server.route(a::addToContacts, "app/ansService/addToContacts.api");
        server.route(a::deleteContacts, "app/ansService/deleteContacts.api");
        server.route(a::customerInfo, "app/ansService/customerInfo.api");
        server.route(a::list6s, "app/ansService/6s.api");
        server.route(a::plusPraise, "app/6s/plusPraise.api");
        server.route(a::reward, "app/6s/reward.api");
        server.route(a::praiseRecords, "app/ansService/praiseRecordList.api");
        server.route(a::coinRecords, "app/ansService/pigCoinsRecordList.api");
        server.route(a::uploadChatFile, "app/uploadChatFile.api");
        server.route(a::bindChatFile, "app/bindChatFile.api");
        server.route(a::messages, "app/myMessage/list.api");
        server.route(a::activityDetail, "app/activity/detail.api");
        server.route(a::topicPraise, "app/topic/praise.api");
        server.route(a::topicSubmit, "app/topic/submit.api");
        server.route(a::priceCates, "app/pigPrice/cateList.api");
        server.route(a::priceAreas, "app/pigPrice/priceArea.api");
        server.route(a::priceRange, "app/pigPrice/priceRange.api");
        server.route(r -> a.mStore.need("drugDetails", r.num("drugId"), "药品不存在"), "app/disease/drugDetail.api");
        server.route(r -> a.mStore.need("disinfectorDetails", r.num("disinfectorId"), "消毒剂不存在"), "app/disease/disinfectorDetail.api");
        server.route(a::file, "file/");
    }

    // ---- users ----

    JsonObject user(int id) {
        return mStore.need("users", id, "用户不存在");
    }

    private JsonObject userByPhone(String phone) {
        return mStore.first("users", o -> phone != null && (phone.equals(s(o, "account")) || phone.equals(s(o, "phone"))));
    }

    /** The LoginRegisterEntity of a user. */
    private JsonObject entity(JsonObject u) {
        return obj("id", i(u, "id"), "account", s(u, "account"), "phone", s(u, "phone"), "nickname", s(u, "nickname"),
                "tag", i(u, "tag"), "avatar", s(u, "avatar"), "pigCoins", i(u, "pigCoins"),
                "timUserSig", s(u, "timUserSig"), "mail", s(u, "mail"), "farmName", farmName(u));
    }

    /** The first farm the user manages on the farm side, else the farm name of the profile. */
    private String farmName(JsonObject u) {
        List<JsonObject> farms = FarmRoutes.farmsOf(mStore, FarmRoutes.bound(mStore, i(u, "id")));
        return farms.isEmpty() ? s(u, "farmName") : s(farms.get(0), "name");
    }

    private static String phone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Fail("请输入正确手机号");
        }
        return phone;
    }

    private static String password(String password) {
        if (password == null || password.length() < 6) {
            throw new Fail("密码长度不低于6位");
        }
        return password;
    }

    private Object version(StubServer.Req r) {
        int appType = r.num("appType");
        int deviceType = r.num("deviceType");
        String channel = r.str("channelCode");
        JsonObject v = mStore.first("versions", o -> i(o, "appType") == appType && i(o, "deviceType") == deviceType
                && (channel == null || channel.equals(s(o, "channelCode"))));
        if (v == null) {
            return null;
        }
        // Force flags only when the installed version is older than the stored one; otherwise none.
        boolean older = compareVersions(r.str("versionCode"), s(v, "versionCode")) < 0;
        JsonObject out = obj("content", s(v, "content"), "versionType", i(v, "versionType"), "versionCode", s(v, "versionCode"),
                "channelCode", s(v, "channelCode"), "url", s(v, "url"));
        if (older) {
            out.addProperty("isForce", b(v, "force"));
            out.addProperty("isPigfarmForce", b(v, "pigfarmForce"));
            out.addProperty("isPorkfarmForce", b(v, "porkfarmForce"));
        }
        return out;
    }

    static int compareVersions(String a, String b) {
        String[] x = String.valueOf(a).split("\\D+");
        String[] y = String.valueOf(b).split("\\D+");
        for (int n = 0; n < Math.max(x.length, y.length); n++) {
            long p = n < x.length && !x[n].isEmpty() ? Long.parseLong(x[n]) : 0;
            long q = n < y.length && !y[n].isEmpty() ? Long.parseLong(y[n]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private Object sendMsgCode(StubServer.Req r) {
        String phone = phone(r.str("phone"));
        String code = String.format("%06d", mRandom.nextInt(1000000));
        JsonObject c = mStore.first("smsCodes", o -> phone.equals(s(o, "phone")));
        if (c == null) {
            c = mStore.add("smsCodes", obj("phone", phone));
        }
        c.addProperty("code", code);
        c.addProperty("deviceKey", r.str("deviceKey"));
        c.addProperty("verified", false);
        // The code is only printed to the server's console and no text message is sent, unlike a
        // real SMS service, so a tester must read the code from that output.
        System.out.println("[stub server] 验证码 " + phone + ": " + code);
        return new JsonObject();
    }

    private JsonObject checkCode(String phone, String code) {
        JsonObject c = mStore.first("smsCodes", o -> phone.equals(s(o, "phone")));
        if (c == null) {
            throw new Fail("请先获取验证码");
        }
        if (code == null || !code.equals(s(c, "code"))) {
            throw new Fail("验证码错误");
        }
        return c;
    }

    private Object verityPhone(StubServer.Req r) {
        String phone = phone(r.str("phone"));
        if (userByPhone(phone) == null) {
            throw new Fail("该手机号未注册");
        }
        checkCode(phone, r.str("code")).addProperty("verified", true);
        return new JsonObject();
    }

    private Object register(StubServer.Req r) {
        String phone = phone(r.str("account"));
        String password = password(r.str("password"));
        if (userByPhone(phone) != null) {
            throw new Fail("该手机号已注册");
        }
        mStore.t("smsCodes").remove(checkCode(phone, r.str("code")));
        JsonObject u = mStore.add("users", obj("account", phone, "phone", phone, "password", password,
                "nickname", "用户" + phone.substring(7), "tag", r.opt("tag") == null ? 0 : r.num("tag"), "avatar", "",
                "pigCoins", 0, "mail", "", "company", "", "deviceKey", r.str("deviceKey")));
        // This timUserSig is only Base64 of "tim:", the id, the phone and the current
        // milliseconds, not a Tencent IM UserSig signed with an app key.
        u.addProperty("timUserSig", Base64.getEncoder().encodeToString(
                ("tim:" + i(u, "id") + ":" + phone + ":" + System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8)));
        message(i(u, "id"), "注册成功", "欢迎使用，您的账号 " + phone + " 已注册成功。");
        return entity(u);
    }

    private Object login(StubServer.Req r) {
        JsonObject u = userByPhone(r.str("account"));
        if (u == null) {
            throw new Fail("账号不存在");
        }
        if (!String.valueOf(r.str("password")).equals(s(u, "password"))) {
            throw new Fail("密码错误");
        }
        u.addProperty("deviceToken", r.str("deviceToken"));
        return entity(u);
    }

    /** Forgot password, after verityPhone. */
    private Object resetPassword(StubServer.Req r) {
        String phone = phone(r.str("phone"));
        JsonObject u = userByPhone(phone);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        JsonObject c = mStore.first("smsCodes", o -> phone.equals(s(o, "phone")));
        if (!b(c, "verified")) {
            throw new Fail("请先验证手机号");
        }
        String password = password(r.str("newPassword"));
        if (!password.equals(r.str("confirmPassword"))) {
            throw new Fail("两次输入的密码不一致");
        }
        u.addProperty("password", password);
        mStore.t("smsCodes").remove(c);
        return new JsonObject();
    }

    private Object changePassword(StubServer.Req r) {
        JsonObject u = user(r.num("loginUserId"));
        if (!String.valueOf(r.str("oldPassword")).equals(s(u, "password"))) {
            throw new Fail("原密码错误");
        }
        u.addProperty("password", password(r.str("newPassword")));
        return new JsonObject();
    }

    private Object mine(StubServer.Req r) {
        JsonObject u = user(r.num("loginUserId"));
        int id = i(u, "id");
        return obj("loginUserId", id, "nickName", s(u, "nickname"), "avatar", s(u, "avatar"),
                "workYear", has(u, "workYear") ? i(u, "workYear") : null, "company", s(u, "company"),
                "praiseNum", mStore.all("praises", o -> i(o, "toId") == id).size(), "pigCoinsNum", i(u, "pigCoins"));
    }

    // ---- contacts and people ----

    private Object contacts(StubServer.Req r) {
        int owner = i(user(r.num("loginUserId")), "id");
        JsonArray out = new JsonArray();
        for (JsonObject c : mStore.all("contacts", o -> i(o, "ownerId") == owner)) {
            JsonObject u = mStore.get("users", i(c, "userId"));
            if (u == null) {
                continue;
            }
            String nickname = s(u, "nickname");
            StringBuilder initials = new StringBuilder();
            for (char ch : nickname.toCharArray()) {
                initials.append(Store.initial(ch));
            }
            String first = initials.substring(0, 1);
            out.add(obj("id", i(u, "id"), "nickname", nickname, "avatar", s(u, "avatar"), "timUserSig", s(u, "timUserSig"),
                    "firstLetter", first, "suoxie", initials.toString()));
        }
        return out;
    }

    private Object addToContacts(StubServer.Req r) {
        int owner = i(user(r.num("loginUserId")), "id");
        int other = i(user(r.num("userId")), "id");
        if (owner == other) {
            throw new Fail("不能添加自己为联系人");
        }
        if (mStore.first("contacts", o -> i(o, "ownerId") == owner && i(o, "userId") == other) == null) {
            mStore.add("contacts", obj("ownerId", owner, "userId", other));
        }
        return new JsonObject();
    }

    private Object deleteContacts(StubServer.Req r) {
        int owner = r.num("loginUserId");
        int other = r.num("userId");
        JsonObject c = mStore.first("contacts", o -> i(o, "ownerId") == owner && i(o, "userId") == other);
        if (c == null) {
            throw new Fail("联系人不存在");
        }
        mStore.t("contacts").remove(c);
        return new JsonObject();
    }

    private Object customerInfo(StubServer.Req r) {
        JsonObject u = user(r.num("userId"));
        List<JsonObject> farms = FarmRoutes.farmsOf(mStore, FarmRoutes.bound(mStore, i(u, "id")));
        int current = 0;
        for (JsonObject f : farms) {
            current += FarmRoutes.stock(mStore, i(f, "id"));
        }
        return obj("id", i(u, "id"), "tag", i(u, "tag"), "farmName", farmName(u), "nickname", s(u, "nickname"),
                "address", farms.isEmpty() ? s(u, "address") : s(farms.get(0), "address"), "currentNum", current,
                "companyType", farms.isEmpty() ? s(u, "companyType") : "PORKFARM");
    }

    /** The 6S roster: everyone with a name and a company. */
    private Object list6s(StubServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject u : mStore.all("users", o -> s(o, "company") != null && !s(o, "company").isEmpty())) {
            out.add(obj("id", i(u, "id"), "nickname", s(u, "nickname"), "avatar", s(u, "avatar"), "company", s(u, "company"), "tag", i(u, "tag")));
        }
        return out;
    }

    // ---- praise, pig coins, chat files, messages ----

    private Object plusPraise(StubServer.Req r) {
        JsonObject from = user(r.num("loginUserId"));
        JsonObject to = user(r.num("user6SId"));
        if (i(from, "id") == i(to, "id")) {
            throw new Fail("不能给自己点赞");
        }
        mStore.add("praises", obj("fromId", i(from, "id"), "toId", i(to, "id"), "createDate", Store.now()));
        message(i(to, "id"), "收到点赞", s(from, "nickname") + " 给您点了一个赞");
        return new JsonObject();
    }

    private Object reward(StubServer.Req r) {
        JsonObject from = user(r.num("loginUserId"));
        JsonObject to = user(r.num("user6SId"));
        int coins = r.num("coins");
        if (coins <= 0) {
            throw new Fail("请选择打赏猪币");
        }
        if (i(from, "id") == i(to, "id")) {
            throw new Fail("不能打赏自己");
        }
        if (i(from, "pigCoins") < coins) {
            throw new Fail("猪币不足");
        }
        from.addProperty("pigCoins", i(from, "pigCoins") - coins);
        to.addProperty("pigCoins", i(to, "pigCoins") + coins);
        mStore.add("coinRecords", obj("userId", i(to, "id"), "otherId", i(from, "id"), "coins", coins, "createDate", Store.today()));
        message(i(to, "id"), "收到打赏", s(from, "nickname") + " 打赏了您" + coins + "猪币");
        return new JsonObject();
    }

    private Object praiseRecords(StubServer.Req r) {
        int me = r.num("loginUserId");
        List<JsonObject> praises = mStore.all("praises", o -> i(o, "toId") == me);
        praises.sort(Comparator.comparing((JsonObject o) -> s(o, "createDate")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject p : Store.page(praises, r.num("pageIndex"))) {
            JsonObject giver = mStore.get("users", i(p, "fromId"));
            out.add(obj("id", i(p, "id"), "createDate", s(p, "createDate"), "avatar", s(giver, "avatar"),
                    "nickname", s(giver, "nickname"), "farmName", giver == null ? null : farmName(giver)));
        }
        return out;
    }

    private Object coinRecords(StubServer.Req r) {
        int me = r.num("loginUserId");
        List<JsonObject> records = mStore.all("coinRecords", o -> i(o, "userId") == me);
        records.sort(Comparator.comparing((JsonObject o) -> s(o, "createDate")).thenComparing(o -> i(o, "id")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject c : Store.page(records, r.num("pageIndex"))) {
            JsonObject other = mStore.get("users", i(c, "otherId"));
            out.add(obj("id", i(c, "id"), "createDate", s(c, "createDate"), "coins", i(c, "coins"), "relevantName", s(other, "nickname")));
        }
        return out;
    }

    private Object uploadChatFile(StubServer.Req r) {
        List<StubServer.Part> parts = r.files("file");
        if (parts.isEmpty()) {
            throw new Fail("请选择文件");
        }
        JsonObject f = keep(parts.get(0), "chat", 0);
        f.addProperty("uuid", UUID.randomUUID().toString().replace("-", ""));
        return s(f, "uuid");
    }

    private Object bindChatFile(StubServer.Req r) {
        String uuid = r.str("anscloudUUID");
        JsonObject f = mStore.first("files", o -> uuid != null && uuid.equals(s(o, "uuid")));
        if (f == null) {
            throw new Fail("文件不存在");
        }
        f.addProperty("timUUID", r.str("timUUID"));
        return new JsonObject();
    }

    /** Keeps an uploaded file (bytes served at file/<id>) and returns its record. */
    JsonObject keep(StubServer.Part part, String kind, int recordId) {
        return keep(mStore, part, kind, recordId);
    }

    static JsonObject keep(Store store, StubServer.Part part, String kind, int recordId) {
        JsonObject f = store.add("files", obj("kind", kind, "recordId", recordId, "group", part.mName,
                "filename", part.mFilename, "contentType", part.mType, "size", part.mData.length, "createDate", Store.now()));
        store.mBytes.put(i(f, "id"), part.mData);
        return f;
    }

    /** A kept file's bytes, at file/<id>. */
    private Object file(StubServer.Req r) {
        byte[] bytes = null;
        try {
            bytes = mStore.mBytes.get(Integer.valueOf(r.mPath.substring("file/".length())));
        } catch (NumberFormatException e) {
            // answered below
        }
        if (bytes == null) {
            throw new Fail(404, "文件不存在");
        }
        JsonObject f = mStore.get("files", Integer.valueOf(r.mPath.substring("file/".length())));
        return new StubServer.Raw(String.valueOf(s(f, "contentType")), bytes);
    }

    void message(int userId, String title, String html) {
        mStore.add("messages", obj("userId", userId, "title", title, "html", html, "createDate", Store.now()));
    }

    private Object messages(StubServer.Req r) {
        int me = r.num("loginUserId");
        List<JsonObject> list = mStore.all("messages", o -> i(o, "userId") == me);
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "createDate")).thenComparing(o -> i(o, "id")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject m : Store.page(list, r.opt("pageIndex") == null ? 0 : r.num("pageIndex"))) {
            out.add(obj("title", s(m, "title"), "createDate", s(m, "createDate"), "html", s(m, "html")));
        }
        return out;
    }

    // ---- activities and topics ----

    private Object activityDetail(StubServer.Req r) {
        JsonObject a = mStore.need("activities", r.num("activityId"), "活动不存在");
        JsonObject activity = a.deepCopy();
        activity.remove("prizes");
        return obj("activity", activity, "prizes", a.get("prizes"));
    }

    private Object topicPraise(StubServer.Req r) {
        int me = i(user(r.num("loginUserId")), "id");
        JsonObject topic = mStore.need("topics", r.num("topicId"), "话题不存在");
        int tid = i(topic, "id");
        if (mStore.first("topicVotes", o -> i(o, "topicId") == tid && i(o, "userId") == me) != null) {
            throw new Fail("您已经评价过了");
        }
        boolean good = r.num("isGood") != 0;
        mStore.add("topicVotes", obj("topicId", tid, "userId", me, "isGood", good));
        String key = good ? "goodCount" : "badCount";
        topic.addProperty(key, i(topic, key) + 1);
        return new JsonObject();
    }

    private Object topicSubmit(StubServer.Req r) {
        int activityId = i(mStore.need("activities", r.num("activityId"), "活动不存在"), "id");
        int me = i(user(r.num("loginUserId")), "id");
        String content = r.str("content");
        if (content == null) {
            throw new Fail("请输入内容");
        }
        JsonObject topic = mStore.add("topics", obj("activityId", activityId, "userId", me, "content", content,
                "goodCount", 0, "badCount", 0, "createDate", Store.now()));
        JsonArray pictures = new JsonArray();
        for (StubServer.Part p : r.files("files")) {
            pictures.add(r.mBase + "file/" + i(keep(p, "topic", i(topic, "id")), "id"));
        }
        topic.add("pictures", pictures);
        return new JsonObject();
    }

    // ---- prices and reference data ----

    private Object priceCates(StubServer.Req r) {
        int type = r.num("cateType");
        JsonArray out = new JsonArray();
        for (JsonObject c : mStore.all("priceCates", o -> i(o, "cateType") == type)) {
            out.add(obj("id", i(c, "id"), "name", s(c, "name")));
        }
        return out;
    }

    /** The areas quoting a category. */
    private Object priceAreas(StubServer.Req r) {
        int cate = r.num("cateId");
        JsonArray out = new JsonArray();
        for (JsonObject a : mStore.t("priceAreas")) {
            if (mStore.first("prices", o -> i(o, "cateId") == cate && s(a, "code").equals(s(o, "areaCode"))) != null) {
                out.add(obj("code", s(a, "code"), "provinceName", s(a, "provinceName"), "cityName", s(a, "cityName"),
                        "countryName", s(a, "countryName")));
            }
        }
        return out;
    }

    /** The last 7 quoted days of a category in one area. */
    private Object priceRange(StubServer.Req r) {
        int cate = r.num("cateId");
        String area = r.str("areaCode");
        JsonObject series = mStore.first("prices", o -> i(o, "cateId") == cate && s(o, "areaCode").equals(area));
        JsonArray out = new JsonArray();
        JsonArray daily = series == null ? new JsonArray() : series.getAsJsonArray("daily");
        for (int n = Math.max(0, daily.size() - 7); n < daily.size(); n++) {
            JsonArray point = daily.get(n).getAsJsonArray();
            out.add(obj("quotedDate", point.get(0).getAsString(), "price", point.get(1).getAsDouble()));
        }
        return out;
    }

}
