/*
 * Part of the stub server standing in for the app's backend (see StubServer): the farm side (FarmApi,
 * Farm223Api, Farm300Api) and the report web pages. The binding of app users to farm-side users, farms and
 * batches, the to-do lists built from the pending cost-feed, cost-drug, feed-consumption, death and entrance
 * records, their confirmations, storehouses, feed warnings, farm applications and document uploads, all
 * computed from the Store.
 *
 * A pending record "awaits" one party: "charger" (the person in charge of its farm), "storehouse" (the
 * manager of its storehouse) or "contacter" (the farmer). Confirming it marks it confirmed, so it leaves
 * every list and the to-do count.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static stubserver.Store.Fail;
import static stubserver.Store.d;
import static stubserver.Store.has;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

final class FarmRoutes {

    /** Tables of records that can wait for a confirmation. */
    private static final String[] PENDING = {"costFeeds", "costDrugs", "feedConsumes", "deaths", "entrances"};
    private static final String[] CHARGER_TYPES = {"", "饲料领用", "饲料退货", "兽药领用", "兽药退货", "使用饲料",
            "冲销饲料领用", "冲销饲料退货", "冲销兽药领用", "冲销兽药退货", "死猪", "死猪", "进猪"};
    private static final String[] STOREHOUSE_TYPES = {"", "饲料领用", "", "冲销使用饲料", "使用饲料", "冲销饲料领用"};

    private final Store mStore;

    private FarmRoutes(Store store) {
        mStore = store;
    }

    static void register(StubServer server) {
        FarmRoutes f = new FarmRoutes(server.mStore);
        server.route(f::bindingList, "app/user/bindingList.api");
        server.route(f::searchBindingFarm, "app/company/searchBindingFarm.api");
        server.route(f::avgDayAge, "app/pigEventEntrance/avgDayAge.api");
        server.route(r -> f.todos(r, "charger"), "2.2.3/app/user/todoListByCharger.api", "3.0.0/app/user/todoListByCharger.api");
        server.route(r -> f.todos(r, "contacter"), "2.2.3/app/user/contacterTodoListByCharger.api",
                "3.0.0/app/user/contacterTodoListByCharger.api");
        server.route(r -> f.todos(r, "storehouse"), "2.2.3/app/user/todoListByStorehouseManager.api");
        server.route(r -> f.confirmed(r, "costFeeds", r.str("costIds")), "2.3/app/costFeed/multiConfirmInApp.api");
        server.route(r -> f.confirmed(r, "costFeeds", r.str("costId")), "2.2.3/app/costFeed/confirmInApp.api");
        server.route(r -> f.confirmed(r, "costDrugs", r.str("costIds")), "2.3/app/costDrug/multiConfirmInApp.api");
        server.route(r -> f.confirmed(r, "costDrugs", r.str("costId")), "2.2.3/app/costDrug/confirmInApp.api");
        server.route(r -> f.confirmed(r, "feedConsumes", r.str("consumeIds")), "2.2.3/app/pigEventFeedConsume/multiConfirmReserve.api");
        server.route(r -> f.feedConsume(f.confirm(r, "feedConsumes", r.str("consumeId")).get(0)),
                "2.2.3/app/pigEventFeedConsume/confirmReserve.api");
        server.route(f::deliverMany, "2.3/app/pigEventFeedConsume/multiConfirmApply.api");
        server.route(f::deliverOne, "2.2.3/app/pigEventFeedConsume/confirmApply.api");
        server.route(r -> f.confirmed(r, "deaths", r.str("deathIds")), "3.0.0/app/pigEventDeath/confirmInApp.api");
        server.route(r -> f.confirmed(r, "entrances", r.str("entranceIds")), "3.0.0/app/pigEventEntrance/confirmInApp.api");
        server.route(f::deathDetail, "2.2.3/app/pigEventDeath/detail.api", "3.0.0/app/pigEventDeath/detail.api");
        server.route(f::warnings, "2.2.3/app/feed/getMaterialFeedWarning.api");
        server.route(f::storehouses, "2.2.3/app/storehouse/list.api");
        server.route(f::farmApply, "2.2.3/app/farmApply/edit.api");
        server.route(f::companyByCharger, "3.0.0/app/pigEvent/companyByCharger.api");
        server.route(f::unsettledBatches, "3.0.0/app/pigBatch/allUnsettlementBatchByCompany.api");
        server.route(r -> f.events(r, "deaths"), "3.0.0/app/pigEventDeath/list.api");
        server.route(r -> f.events(r, "entrances"), "3.0.0/app/pigEventEntrance/list.api");
        server.route(r -> f.events(r, "sales"), "3.0.0/app/pigEventSale/list.api");
        server.route(r -> f.upload(r, "deaths"), "3.0.0/app/pigEventDeath/upload.api");
        server.route(r -> f.upload(r, "entrances"), "3.0.0/app/pigEventEntrance/upload.api");
        server.route(r -> f.upload(r, "sales"), "3.0.0/app/pigEventSale/upload.api");
        server.route(r -> f.upload(r, "farms"), "3.0.0/app/pigEventInventory/upload.api");
        server.route(f::farmUpload, "3.0.0/app/pigEventFarm/upload.api");
        // for the farm screens (receive / return feed and drugs, signature)
        server.route(f::chargerBatches, "2.2.3/app/pigBatch/allUnsettlementBatchByCharger.api",
                "2.2.3/app/pigBatch/allValidBatchByCharger.api");
        // the farm applies for feed from a storehouse (the storehouse confirms); a storehouse takes feed back
        // (the person in charge confirms); a farm's own return takes effect at once; drugs await the person in charge
        server.route(r -> f.create(r, "costFeeds", "apply", "storehouse"), "2.3/app/costFeed/multiApply.api", "2.2.3/app/costFeed/apply.api");
        server.route(r -> f.create(r, "costFeeds", "refund", null), "2.3/app/costFeed/multiRefundByCharger.api",
                "2.2.3/app/costFeed/refundByCharger.api");
        server.route(r -> f.create(r, "costFeeds", "refund", "charger"), "2.2.3/app/costFeed/refundByStorehouse.api");
        server.route(r -> f.create(r, "costDrugs", "apply", "charger"), "2.3/app/costDrug/multiApply.api", "2.2.3/app/costDrug/apply.api");
        server.route(r -> f.create(r, "costDrugs", "refund", "charger"), "2.3/app/costDrug/multiRefund.api", "2.2.3/app/costDrug/refund.api");
        server.route(f::feedHouse, "app/pigEventFeedConsume/detail.api");
        server.route(f::drugList, "app/materialDrug/drugList.api");
        server.route(f::current, "2.2.3/app/pigEvent/current.api");
        server.route(f::recordList, "2.2.3/app/pigEvent/recordList.api");
        server.route(f::uploadSignature, "2.2.3/app/user/uploadSignature.api");
        server.route(f::reportList, "2.2.3/app/report/list.api");
        server.route(f::reportFarm, "2.2.3/app/report/farm.api");
    }

    // ---- who sees what ----

    /** The farm-side user bound to an app user, or null. */
    static JsonObject bound(Store st, int appUserId) {
        return st.first("porkfarmUsers", o -> i(o, "appUserId") == appUserId);
    }

    /** Farms a farm-side user manages: in charge (1), of their companies (5), supplied by their storehouses (7). */
    static List<JsonObject> farmsOf(Store st, JsonObject pu) {
        if (pu == null) {
            return new ArrayList<>();
        }
        int id = i(pu, "id");
        switch (i(pu, "userType")) {
            case 1:
                return st.all("farms", o -> i(o, "chargerId") == id);
            case 5:
                List<Integer> companies = companyIds(st, pu);
                return st.all("farms", o -> companies.contains(i(o, "companyId")));
            case 7:
                List<Integer> supplied = new ArrayList<>();
                for (JsonObject h : st.all("storehouses", o -> i(o, "managerId") == id)) {
                    supplied.add(i(h, "companyId"));
                }
                return st.all("farms", o -> supplied.contains(i(o, "companyId")));
            default:
                return new ArrayList<>();
        }
    }

    private static List<Integer> companyIds(Store st, JsonObject pu) {
        List<Integer> ids = new ArrayList<>();
        if (has(pu, "companyIds")) {
            for (JsonElement e : pu.getAsJsonArray("companyIds")) {
                ids.add(e.getAsInt());
            }
        }
        return ids;
    }

    /** Confirmed entrance, death and sale head counts of a batch, and those of today. */
    static int[] batchTotals(Store st, int batchId) {
        int[] t = new int[6];
        String[] tables = {"entrances", "deaths", "sales"};
        String today = Store.today();
        for (int n = 0; n < 3; n++) {
            for (JsonObject e : st.all(tables[n], o -> i(o, "batchId") == batchId && !"pending".equals(s(o, "status")))) {
                t[n] += i(e, "num");
                t[n + 3] += today.equals(s(e, "date")) ? i(e, "num") : 0;
            }
        }
        return t;
    }

    /** Confirmed entrance, death and sale head counts of a farm. */
    static int[] totals(Store st, int farmId) {
        int[] t = new int[3];
        for (JsonObject b : st.all("batches", o -> i(o, "farmId") == farmId)) {
            int[] bt = batchTotals(st, i(b, "id"));
            for (int n = 0; n < 3; n++) {
                t[n] += bt[n];
            }
        }
        return t;
    }

    /** Pigs on a farm now. */
    static int stock(Store st, int farmId) {
        int[] t = totals(st, farmId);
        return t[0] - t[1] - t[2];
    }

    private JsonObject farmUser(StubServer.Req r, String key) {
        return mStore.need("porkfarmUsers", r.num(key), "用户不存在");
    }

    private JsonObject farmOf(JsonObject record) {
        return mStore.get("farms", i(mStore.get("batches", i(record, "batchId")), "farmId"));
    }

    /** Whether the farm-side user is the party a pending record awaits. */
    private boolean awaitsUser(JsonObject rec, String party, JsonObject pu) {
        if (!"pending".equals(s(rec, "status")) || !party.equals(s(rec, "awaits"))) {
            return false;
        }
        if (party.equals("storehouse")) {
            return i(mStore.get("storehouses", i(rec, "storehouseId")), "managerId") == i(pu, "id");
        }
        JsonObject farm = farmOf(rec);
        return farm != null && i(farm, "chargerId") == i(pu, "id");
    }

    /** The to-do type of a record as the party's list labels it (0: not shown). */
    private static int type(String table, String kind, boolean storehouse) {
        List<String> kinds = Arrays.asList("apply", "refund", "reverseApply", "reverseRefund");
        switch (table) {
            case "costFeeds":
                return storehouse ? (kind.equals("apply") ? 1 : kind.equals("reverseApply") ? 5 : 0)
                        : new int[]{1, 2, 6, 7}[kinds.indexOf(kind)];
            case "costDrugs":
                return storehouse ? 0 : new int[]{3, 4, 8, 9}[kinds.indexOf(kind)];
            case "feedConsumes":
                return storehouse ? (kind.equals("use") ? 4 : 3) : kind.equals("use") ? 5 : 0;
            case "deaths":
                return 10;
            default:
                return 12;
        }
    }

    private JsonObject todoBean(String table, JsonObject rec, boolean storehouse) {
        int type = type(table, String.valueOf(s(rec, "kind")), storehouse);
        JsonObject batch = mStore.get("batches", i(rec, "batchId"));
        JsonObject farm = mStore.get("farms", i(batch, "farmId"));
        JsonObject item = mStore.get(table.equals("costDrugs") ? "drugs" : "feeds", table.equals("costDrugs") ? i(rec, "drugId") : i(rec, "feedId"));
        boolean pigs = table.equals("deaths") || table.equals("entrances");
        JsonObject house = mStore.get("storehouses", i(rec, "storehouseId"));
        double num = has(rec, "deliveredNum") ? d(rec, "deliveredNum") : d(rec, "num");
        return obj("id", i(rec, "id"), "type", type, "typeName", (storehouse ? STOREHOUSE_TYPES : CHARGER_TYPES)[type],
                "farmId", i(farm, "id"), "farmName", s(farm, "name"),
                "eventDate", has(rec, "deliveredDate") ? s(rec, "deliveredDate") : s(rec, "date"),
                "batchId", i(batch, "id"), "batchCode", s(batch, "code"), "batchName", s(batch, "name"),
                "itemName", pigs ? CHARGER_TYPES[type] : s(item, "name"), "itemNum", Store.num(num),
                "unit", pigs ? "头" : s(item, "unit"), "contacterName", s(farm, "contacterName"),
                "contacterPhone", s(farm, "contacterPhone"), "storehouseId", house == null ? null : i(house, "id"),
                "storehouseName", s(house, "name"), "createDate", s(rec, "createDate"), "createUserId", i(rec, "createUserId"));
    }

    private List<JsonObject> todoList(JsonObject pu, String party) {
        List<JsonObject> out = new ArrayList<>();
        for (String table : PENDING) {
            for (JsonObject rec : mStore.all(table, o -> awaitsUser(o, party, pu))) {
                JsonObject bean = todoBean(table, rec, party.equals("storehouse"));
                if (i(bean, "type") != 0) {
                    out.add(bean);
                }
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "eventDate")).reversed().thenComparing(o -> i(o, "id")));
        return out;
    }

    /** All pending items on page 0 (or with no page): the lists load once, without paging. */
    private Object todos(StubServer.Req r, String party) {
        JsonObject pu = farmUser(r, "loginUserId");
        Integer page = r.opt("pageIndex") != null ? r.opt("pageIndex") : r.opt("pageNo");
        return Store.arr(page != null && page > 0 ? new ArrayList<JsonObject>() : todoList(pu, party));
    }

    private int todoCount(JsonObject pu) {
        int type = i(pu, "userType");
        return type == 1 ? todoList(pu, "charger").size() : type == 7 ? todoList(pu, "storehouse").size() : 0;
    }

    /** Confirms the comma-separated ids of a table for the farm-side user; all or none. */
    private List<JsonObject> confirm(StubServer.Req r, String table, String ids) {
        JsonObject pu = farmUser(r, "loginUserId");
        String party = i(pu, "userType") == 7 ? "storehouse" : "charger";
        if (ids == null) {
            throw new Fail("请选择待办");
        }
        List<JsonObject> recs = new ArrayList<>();
        for (String id : ids.replaceAll("[\\[\\]\\s\"]", "").split(",")) {
            JsonObject rec = id.matches("\\d+") ? mStore.get(table, Integer.parseInt(id)) : null;
            if (rec == null || !awaitsUser(rec, party, pu) || !kindFits(table, rec, party)) {
                throw new Fail("待办不存在或已处理：" + id);
            }
            recs.add(rec);
        }
        for (JsonObject rec : recs) {
            rec.addProperty("status", "confirmed");
            rec.addProperty("confirmUserId", i(pu, "id"));
            rec.addProperty("confirmDate", Store.now());
        }
        return recs;
    }

    private Object confirmed(StubServer.Req r, String table, String ids) {
        confirm(r, table, ids);
        return new JsonObject();
    }

    /** Feed consumptions are confirmed here only as reversals; deliveries go through deliver. */
    private static boolean kindFits(String table, JsonObject rec, String party) {
        return !table.equals("feedConsumes") || party.equals("storehouse") && "reverse".equals(s(rec, "kind"));
    }

    private static String date(String raw) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy-M-d").parse(raw));
        } catch (ParseException | NullPointerException e) {
            throw new Fail("请选择发货日期");
        }
    }

    /** The storehouse delivers feed for a consumption: it then awaits the farmer's receipt. */
    private JsonObject deliver(JsonObject pu, int id, String num, String date) {
        JsonObject rec = mStore.get("feedConsumes", id);
        if (rec == null || !awaitsUser(rec, "storehouse", pu) || !"use".equals(s(rec, "kind"))) {
            throw new Fail("待办不存在或已处理：" + id);
        }
        double amount;
        try {
            amount = Double.parseDouble(String.valueOf(num).trim());
        } catch (NumberFormatException e) {
            amount = -1;
        }
        if (amount <= 0) {
            throw new Fail("请输入发货数量");
        }
        rec.addProperty("deliveredNum", amount);
        rec.addProperty("deliveredDate", date(date));
        rec.addProperty("deliverUserId", i(pu, "id"));
        rec.addProperty("awaits", "contacter");
        return rec;
    }

    private Object deliverMany(StubServer.Req r) {
        JsonObject pu = farmUser(r, "loginUserId");
        JsonElement params = r.mJson != null && r.mJson.isJsonObject() ? r.mJson.getAsJsonObject().get("params") : null;
        if (params == null || !params.isJsonArray() || params.getAsJsonArray().size() == 0) {
            throw new Fail("请选择需要发货的饲料");
        }
        // check all first, so a refused item leaves every other one pending
        List<Object[]> items = new ArrayList<>();
        for (JsonElement e : params.getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            JsonObject rec = mStore.get("feedConsumes", i(p, "id"));
            if (rec == null || !awaitsUser(rec, "storehouse", pu) || !"use".equals(s(rec, "kind"))) {
                throw new Fail("待办不存在或已处理：" + i(p, "id"));
            }
            date(s(p, "date"));
            items.add(new Object[]{i(p, "id"), s(p, "num"), s(p, "date")});
        }
        for (Object[] item : items) {
            deliver(pu, (Integer) item[0], (String) item[1], (String) item[2]);
        }
        return new JsonObject();
    }

    private Object deliverOne(StubServer.Req r) {
        return feedConsume(deliver(farmUser(r, "loginUserId"), r.num("consumeId"), r.str("num"), r.str("date")));
    }

    private JsonObject feedConsume(JsonObject rec) {
        JsonObject batch = mStore.get("batches", i(rec, "batchId"));
        JsonObject feed = mStore.get("feeds", i(rec, "feedId"));
        JsonObject creator = mStore.get("porkfarmUsers", i(rec, "createUserId"));
        return obj("id", i(rec, "id"), "batchId", i(batch, "id"), "batchCode", s(batch, "code"), "batchName", s(batch, "name"),
                "storehouseId", i(rec, "storehouseId"), "feedId", i(feed, "id"), "feedName", s(feed, "name"),
                "consumeDate", has(rec, "deliveredDate") ? s(rec, "deliveredDate") : s(rec, "date"),
                "num", has(rec, "deliveredNum") ? d(rec, "deliveredNum") : d(rec, "num"), "createUserName", s(creator, "userName"),
                "deletedFlag", 0, "remark", s(rec, "remark"));
    }

    // ---- binding and farms ----

    private JsonObject farmJson(JsonObject f) {
        int[] t = totals(mStore, i(f, "id"));
        JsonObject company = mStore.get("companies", i(f, "companyId"));
        JsonObject charger = mStore.get("porkfarmUsers", i(f, "chargerId"));
        return obj("farmId", i(f, "id"), "companyId", i(f, "companyId"), "companyName", s(company, "name"), "farmName", s(f, "name"),
                "chargerName", s(charger, "userName"), "contacterName", s(f, "contacterName"), "contacterPhone", s(f, "contacterPhone"),
                "totalEntranceNum", t[0], "totalDeathNum", t[1], "totalSaleNum", t[2], "currentNum", t[0] - t[1] - t[2]);
    }

    private Object bindingList(StubServer.Req r) {
        JsonObject u = mStore.need("users", r.num("loginUserId"), "用户不存在");
        JsonObject pu = bound(mStore, i(u, "id"));
        JsonArray farms = new JsonArray();
        for (JsonObject f : farmsOf(mStore, pu)) {
            farms.add(farmJson(f));
        }
        JsonArray companies = new JsonArray();
        if (pu != null && i(pu, "userType") == 5) {
            for (int cid : companyIds(mStore, pu)) {
                int[] sum = new int[3];
                for (JsonObject f : mStore.all("farms", o -> i(o, "companyId") == cid)) {
                    int[] t = totals(mStore, i(f, "id"));
                    for (int n = 0; n < 3; n++) {
                        sum[n] += t[n];
                    }
                }
                companies.add(obj("companyId", cid, "companyName", s(mStore.get("companies", cid), "name"),
                        "totalEntranceNum", sum[0], "totalDeathNum", sum[1], "totalSaleNum", sum[2]));
            }
        }
        // an app user with no farm-side account still gets a user (type 0), which the Mine page reads
        JsonObject user = pu == null
                ? obj("userId", 0, "userName", s(u, "nickname"), "userType", 0, "userCompanyName", s(u, "company"), "signature", null)
                : obj("userId", i(pu, "id"), "userName", s(pu, "userName"), "userType", i(pu, "userType"),
                "userCompanyName", s(pu, "userCompanyName"), "signature", s(pu, "signature"));
        return obj("user", user, "farm", farms, "company", companies, "todo", pu == null ? 0 : todoCount(pu));
    }

    private Object searchBindingFarm(StubServer.Req r) {
        JsonObject pu = farmUser(r, "porkfarmUserId");
        Integer company = r.opt("companyId");
        String farmName = r.str("searchFarmName");
        String charger = r.str("searchChargerName");
        JsonArray out = new JsonArray();
        for (JsonObject f : farmsOf(mStore, pu)) {
            JsonObject json = farmJson(f);
            if ((company == null || company == i(f, "companyId")) && (farmName == null || s(f, "name").contains(farmName))
                    && (charger == null || String.valueOf(s(json, "chargerName")).contains(charger))) {
                out.add(json);
            }
        }
        return out;
    }

    private Object storehouses(StubServer.Req r) {
        JsonObject pu = farmUser(r, "loginUserId");
        List<Integer> companies = new ArrayList<>();
        for (JsonObject f : farmsOf(mStore, pu)) {
            companies.add(i(f, "companyId"));
        }
        JsonArray out = new JsonArray();
        for (JsonObject h : mStore.all("storehouses", o -> companies.contains(i(o, "companyId")) || i(o, "managerId") == i(pu, "id"))) {
            out.add(obj("id", i(h, "id"), "name", s(h, "name"), "companyId", i(h, "companyId")));
        }
        return out;
    }

    /** A farm application with its photos (pics) and signature; it waits for review. */
    private Object farmApply(StubServer.Req r) {
        JsonObject pu = farmUser(r, "applyUserId");
        String name = r.str("name");
        String phone = r.str("phone");
        if (name == null) {
            throw new Fail("请输入姓名");
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        if (r.str("identification") == null) {
            throw new Fail("请输入正确的身份证号");
        }
        List<StubServer.Part> pics = r.files("pics");
        List<StubServer.Part> signature = r.files("signature");
        if (signature.isEmpty()) {
            throw new Fail("请完成签名");
        }
        if (pics.isEmpty()) {
            throw new Fail("请添加图片");
        }
        Integer house = r.opt("storehouseId");
        if (house != null) {
            mStore.need("storehouses", house, "仓库不存在");
        }
        JsonObject apply = mStore.add("farmApplies", obj("name", name, "phone", phone, "area", r.str("area"),
                "identification", r.str("identification"), "applyUserId", i(pu, "id"), "storehouseId", house,
                "companyId", r.opt("companyId"), "status", "pending", "createDate", Store.now()));
        for (StubServer.Part p : pics) {
            AppRoutes.keep(mStore, p, "farmApply", i(apply, "id"));
        }
        AppRoutes.keep(mStore, signature.get(0), "farmApplySignature", i(apply, "id"));
        return new JsonArray();
    }

    /** Feed used beyond what the batch's head count and the feed's daily ration allow over the days of use. */
    private Object warnings(StubServer.Req r) {
        JsonObject pu = farmUser(r, "loginUserId");
        JsonArray out = new JsonArray();
        for (JsonObject farm : farmsOf(mStore, pu)) {
            for (JsonObject batch : mStore.all("batches", o -> i(o, "farmId") == i(farm, "id") && !Store.b(o, "settled"))) {
                for (JsonObject feed : mStore.t("feeds")) {
                    List<JsonObject> uses = mStore.all("feedConsumes", o -> i(o, "batchId") == i(batch, "id")
                            && i(o, "feedId") == i(feed, "id") && !"reverse".equals(s(o, "kind")));
                    if (uses.isEmpty()) {
                        continue;
                    }
                    double reality = 0;
                    String first = null;
                    String last = null;
                    for (JsonObject u : uses) {
                        reality += has(u, "deliveredNum") ? d(u, "deliveredNum") : d(u, "num");
                        first = first == null || s(u, "date").compareTo(first) < 0 ? s(u, "date") : first;
                        last = last == null || s(u, "date").compareTo(last) > 0 ? s(u, "date") : last;
                    }
                    for (JsonObject rev : mStore.all("feedConsumes", o -> i(o, "batchId") == i(batch, "id")
                            && i(o, "feedId") == i(feed, "id") && "reverse".equals(s(o, "kind")) && "confirmed".equals(s(o, "status")))) {
                        reality -= d(rev, "num");
                    }
                    int[] t = batchTotals(mStore, i(batch, "id"));
                    double theory = (t[0] - t[1] - t[2]) * d(feed, "ration") * (days(first, last) + 1);
                    if (reality > theory) {
                        out.add(obj("farmName", s(farm, "name"), "batchName", s(batch, "name"), "batchCode", s(batch, "code"),
                                "feedName", s(feed, "name"), "consumeTheory", theory, "consumeReality", reality));
                    }
                }
            }
        }
        return out;
    }

    private static long days(String from, String to) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            return TimeUnit.MILLISECONDS.toDays(f.parse(to).getTime() - f.parse(from).getTime());
        } catch (ParseException e) {
            return 0;
        }
    }

    // ---- pig events and documents ----

    private Object avgDayAge(StubServer.Req r) {
        int batchId = mStore.need("batches", r.num("batchId"), "批次不存在").get("id").getAsInt();
        List<JsonObject> entrances = mStore.all("entrances", o -> i(o, "batchId") == batchId);
        double heads = 0;
        double dayAge = 0;
        double millis = 0;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            for (JsonObject e : entrances) {
                heads += i(e, "num");
                dayAge += i(e, "num") * d(e, "dayAge");
                millis += i(e, "num") * (double) f.parse(s(e, "date")).getTime();
            }
        } catch (ParseException e) {
            throw new Fail("进猪日期错误");
        }
        if (heads == 0) {
            throw new Fail("该批次暂无进猪记录");
        }
        return obj("avgEntranceDate", f.format(new java.util.Date((long) (millis / heads))),
                "avgEntranceDayAge", Math.round(dayAge / heads * 10) / 10.0);
    }

    private JsonArray pictures(StubServer.Req r, String kind, int recordId) {
        JsonArray out = new JsonArray();
        for (JsonObject file : mStore.all("files", o -> kind.equals(s(o, "kind")) && i(o, "recordId") == recordId)) {
            out.add(obj("id", i(file, "id"), "picKey", r.mBase + "file/" + i(file, "id")));
        }
        return out;
    }

    private Object deathDetail(StubServer.Req r) {
        JsonObject death = mStore.need("deaths", r.num("deathId"), "死猪记录不存在");
        JsonObject batch = mStore.get("batches", i(death, "batchId"));
        JsonObject farm = mStore.get("farms", i(batch, "farmId"));
        return obj("id", i(death, "id"), "batchId", i(batch, "id"), "batchName", s(batch, "name"), "batchCode", s(batch, "code"),
                "companyId", i(farm, "id"), "companyName", s(farm, "name"), "num", i(death, "num"),
                "totalWeight", d(death, "totalWeight"), "deathDate", s(death, "date"), "deathReason", s(death, "reason"),
                "deathSolutionName", s(death, "solution"), "remark", s(death, "remark"), "status", s(death, "status"),
                "pictures", pictures(r, "deaths", i(death, "id")));
    }

    private Object companyByCharger(StubServer.Req r) {
        JsonObject pu = farmUser(r, "loginUserId");
        JsonArray out = new JsonArray();
        for (JsonObject f : mStore.all("farms", o -> i(o, "chargerId") == i(pu, "id"))) {
            out.add(obj("id", i(f, "id"), "name", s(f, "name")));
        }
        return out;
    }

    private static JsonObject batchJson(JsonObject b, JsonObject farm) {
        return obj("id", i(b, "id"), "name", s(b, "name"), "code", s(b, "code"), "companyId", i(farm, "id"),
                "companyName", s(farm, "name"), "settled", Store.b(b, "settled"));
    }

    private Object unsettledBatches(StubServer.Req r) {
        JsonObject farm = mStore.need("farms", r.num("companyId"), "猪场不存在");
        JsonArray out = new JsonArray();
        for (JsonObject b : mStore.all("batches", o -> i(o, "farmId") == i(farm, "id") && !Store.b(o, "settled"))) {
            out.add(batchJson(b, farm));
        }
        return out;
    }

    private Object chargerBatches(StubServer.Req r) {
        JsonObject pu = farmUser(r, "loginUserId");
        String search = r.str("search");
        JsonArray out = new JsonArray();
        for (JsonObject farm : farmsOf(mStore, pu)) {
            for (JsonObject b : mStore.all("batches", o -> i(o, "farmId") == i(farm, "id") && !Store.b(o, "settled"))) {
                if (search == null || (s(b, "name") + s(b, "code") + s(farm, "name")).contains(search)) {
                    out.add(batchJson(b, farm));
                }
            }
        }
        return out;
    }

    /** A batch's death, entrance or sale records, each with its recordId, date and head count. */
    private Object events(StubServer.Req r, String table) {
        JsonObject batch = mStore.need("batches", r.num("batchId"), "批次不存在");
        String dateKey = table.equals("deaths") ? "deathDate" : table.equals("entrances") ? "entranceDate" : "saleDate";
        JsonArray out = new JsonArray();
        for (JsonObject e : mStore.all(table, o -> i(o, "batchId") == i(batch, "id"))) {
            out.add(obj("recordId", i(e, "id"), "id", i(e, "id"), "batchId", i(batch, "id"), "batchName", s(batch, "name"),
                    "batchCode", s(batch, "code"), dateKey, s(e, "date"), "num", i(e, "num"), "totalWeight", d(e, "totalWeight"),
                    "fileNum", mStore.all("files", o -> table.equals(s(o, "kind")) && i(o, "recordId") == i(e, "id")).size()));
        }
        return out;
    }

    /** Documents (files parts) for a death, entrance or sale record, or a farm's stock-take sheet. */
    private Object upload(StubServer.Req r, String table) {
        JsonObject rec = mStore.need(table, r.num("recordId"), table.equals("farms") ? "猪场不存在" : "记录不存在");
        List<StubServer.Part> files = r.files("files");
        if (files.isEmpty()) {
            throw new Fail("请选择图片");
        }
        for (StubServer.Part p : files) {
            AppRoutes.keep(mStore, p, table.equals("farms") ? "inventory" : table, i(rec, "id"));
        }
        return new JsonObject();
    }

    /** A farm's account documents in five groups, files1..files5. */
    private Object farmUpload(StubServer.Req r) {
        JsonObject farm = mStore.need("farms", r.num("companyId"), "猪场不存在");
        List<StubServer.Part> files = r.files("files");
        if (files.isEmpty()) {
            throw new Fail("请至少填写一种资料");
        }
        for (StubServer.Part p : files) {
            AppRoutes.keep(mStore, p, "farmDocs", i(farm, "id"));
        }
        return true;
    }

    // ---- for the farm screens: records they create, stock and event lists ----

    /**
     * Creates cost records from one request {"batchId","companyId","storehouseId"(feed),"createUserId",
     * "costDate","remark","materialFeeds"|"materialDrugs":[{"id","num","name"}]} or from
     * {"params":[requests],"loginUserId"}: one record per material, awaiting the given party, or in effect
     * at once when none.
     */
    private Object create(StubServer.Req r, String table, String kind, String awaits) {
        boolean drug = table.equals("costDrugs");
        JsonObject body = r.mJson != null && r.mJson.isJsonObject() ? r.mJson.getAsJsonObject() : new JsonObject();
        List<JsonObject> requests = new ArrayList<>();
        if (body.has("params") && body.get("params").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("params")) {
                requests.add(e.getAsJsonObject());
            }
        } else {
            requests.add(body);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject req : requests) {
            int userId = has(req, "createUserId") ? i(req, "createUserId") : r.opt("loginUserId") != null ? r.num("loginUserId") : i(body, "loginUserId");
            JsonObject pu = mStore.need("porkfarmUsers", userId, "用户不存在");
            JsonObject batch = mStore.need("batches", i(req, "batchId"), "请选择批次");
            if (!drug) {
                mStore.need("storehouses", i(req, "storehouseId"), "请选择仓库");
            }
            JsonArray materials = has(req, drug ? "materialDrugs" : "materialFeeds") ? req.getAsJsonArray(drug ? "materialDrugs" : "materialFeeds") : new JsonArray();
            if (materials.size() == 0) {
                throw new Fail(drug ? "请选择兽药" : "请选择饲料");
            }
            String date = s(req, "costDate") == null ? Store.today() : date(s(req, "costDate"));
            for (JsonElement m : materials) {
                JsonObject item = mStore.need(drug ? "drugs" : "feeds", i(m.getAsJsonObject(), "id"), drug ? "请选择兽药" : "请选择饲料");
                double num;
                try {
                    num = Double.parseDouble(String.valueOf(s(m.getAsJsonObject(), "num")));
                } catch (NumberFormatException e) {
                    num = 0;
                }
                if (num <= 0) {
                    throw new Fail("请输入" + s(item, "name") + "的数量");
                }
                rows.add(obj("kind", kind, "batchId", i(batch, "id"), drug ? "drugId" : "feedId", i(item, "id"),
                        "storehouseId", drug ? null : i(req, "storehouseId"), "num", num, "date", date, "remark", s(req, "remark"),
                        "createUserId", i(pu, "id"), "createDate", Store.now(), "awaits", awaits,
                        "status", awaits == null ? "confirmed" : "pending"));
            }
        }
        for (JsonObject row : rows) {
            mStore.add(table, row);
        }
        return new JsonObject();
    }

    /** Sum of confirmed records of a farm's batches matching test, signed by kind (refunds and reversals subtract). */
    private double flow(String table, int farmId, java.util.function.Predicate<JsonObject> test) {
        double sum = 0;
        for (JsonObject rec : mStore.t(table)) {
            JsonObject batch = mStore.get("batches", i(rec, "batchId"));
            boolean counted = table.equals("feedConsumes") ? has(rec, "deliveredNum") || "confirmed".equals(s(rec, "status"))
                    : "confirmed".equals(s(rec, "status"));
            if (i(batch, "farmId") == farmId && counted && test.test(rec)) {
                String kind = String.valueOf(s(rec, "kind"));
                double num = has(rec, "deliveredNum") ? d(rec, "deliveredNum") : d(rec, "num");
                sum += kind.equals("apply") || kind.equals("use") || kind.equals("reverseRefund") ? num : -num;
            }
        }
        return sum;
    }

    /** The feeds to pick on a farm, with what it received, used and holds. */
    private Object feedHouse(StubServer.Req r) {
        int farm = i(mStore.need("farms", r.num("companyId"), "猪场不存在"), "id");
        JsonArray feeds = new JsonArray();
        for (JsonObject f : mStore.t("feeds")) {
            double cost = flow("costFeeds", farm, o -> i(o, "feedId") == i(f, "id"));
            double used = flow("feedConsumes", farm, o -> i(o, "feedId") == i(f, "id"));
            feeds.add(obj("id", i(f, "id"), "name", s(f, "name"), "feedName", s(f, "name"), "totalCostNum", Store.num(cost),
                    "totalConsume", Store.num(used), "num", cost - used));
        }
        return obj("feeds", feeds);
    }

    private Object drugList(StubServer.Req r) {
        String search = r.str("search");
        JsonArray out = new JsonArray();
        for (JsonObject m : mStore.all("drugs", o -> search == null || s(o, "name").contains(search))) {
            out.add(obj("id", i(m, "id"), "tradeName", s(m, "name"), "unitName", s(m, "unit")));
        }
        return out;
    }

    /** A farm now: today's events, its unsettled batches' totals, feed stock and drugs held. */
    private Object current(StubServer.Req r) {
        JsonObject farm = mStore.need("farms", r.num("companyId"), "猪场不存在");
        int farmId = i(farm, "id");
        int[] now = new int[3];
        JsonArray batches = new JsonArray();
        for (JsonObject b : mStore.all("batches", o -> i(o, "farmId") == farmId && !Store.b(o, "settled"))) {
            int[] t = batchTotals(mStore, i(b, "id"));
            for (int n = 0; n < 3; n++) {
                now[n] += t[n + 3];
            }
            batches.add(obj("batchId", i(b, "id"), "batchCode", s(b, "code"), "batchName", s(b, "name"),
                    "enterNum", t[0], "deathNum", t[1], "saleNum", t[2]));
        }
        JsonArray storage = new JsonArray();
        for (JsonObject f : mStore.t("feeds")) {
            double cost = flow("costFeeds", farmId, o -> i(o, "feedId") == i(f, "id"));
            double used = flow("feedConsumes", farmId, o -> i(o, "feedId") == i(f, "id"));
            if (cost != 0 || used != 0) {
                storage.add(obj("feedName", s(f, "name"), "storageNum", cost - used, "totalConsume", used, "totalCostNum", cost));
            }
        }
        JsonArray drugs = new JsonArray();
        for (JsonObject m : mStore.t("drugs")) {
            double held = flow("costDrugs", farmId, o -> i(o, "drugId") == i(m, "id"));
            if (held != 0) {
                drugs.add(obj("drugName", s(m, "name"), "num", Store.num(held)));
            }
        }
        return obj("current", obj("enter", now[0], "death", now[1], "sale", now[2]), "batch", batches, "storage", storage, "drug", drugs);
    }

    /** A farm's entrance (1), death (3) and sale (4) events, by batch; page 0 holds them all. */
    private Object recordList(StubServer.Req r) {
        int farmId = i(mStore.need("farms", r.num("companyId"), "猪场不存在"), "id");
        String search = r.str("search");
        List<JsonObject> out = new ArrayList<>();
        if (r.opt("pageIndex") == null || r.num("pageIndex") == 0) {
            String[] tables = {"entrances", "", "deaths", "sales"};
            for (JsonObject b : mStore.all("batches", o -> i(o, "farmId") == farmId
                    && (search == null || (s(o, "code") + s(o, "name")).contains(search)))) {
                for (int n = 0; n < tables.length; n++) {
                    for (JsonObject e : mStore.all(tables[n], o -> i(o, "batchId") == i(b, "id"))) {
                        out.add(obj("id", i(e, "id"), "eventType", n + 1, "eventDate", s(e, "date"), "num", i(e, "num"),
                                "createUserName", s(mStore.get("porkfarmUsers", i(e, "createUserId")), "userName"),
                                "createDate", s(e, "createDate"), "batchCode", s(b, "code"), "batchName", s(b, "name"),
                                "deletedFlag", 0, "batchStatus", Store.b(b, "settled") ? 2 : 1));
                    }
                }
            }
        }
        return Store.arr(out);
    }

    private Object uploadSignature(StubServer.Req r) {
        JsonObject pu = farmUser(r, r.str("loginUserId") != null ? "loginUserId" : "userId");
        if (r.mParts.isEmpty()) {
            throw new Fail("请完成签名");
        }
        StubServer.Part part = r.files("signature").isEmpty() ? r.mParts.get(r.mParts.size() - 1) : r.files("signature").get(0);
        pu.addProperty("signature", r.mBase + "file/" + i(AppRoutes.keep(mStore, part, "signature", i(pu, "id")), "id"));
        return new JsonObject();
    }

    // ---- report pages (BaseWebActivity) ----

    private static StubServer.Raw html(String title, StringBuilder body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
        return new StubServer.Raw("text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String v) {
        return String.valueOf(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private Object reportList(StubServer.Req r) {
        Integer id = r.opt("loginUserId");
        JsonObject pu = id == null ? null : mStore.get("porkfarmUsers", id);
        StringBuilder b = new StringBuilder("<table border=\"1\"><tr><th>猪场</th><th>进猪</th><th>死亡</th><th>出栏</th><th>存栏</th></tr>");
        List<JsonObject> farms = farmsOf(mStore, pu);
        for (JsonObject f : farms) {
            int[] t = totals(mStore, i(f, "id"));
            b.append("<tr><td><a href=\"farm.api?farmId=").append(i(f, "id")).append("\">").append(esc(s(f, "name")))
                    .append("</a></td><td>").append(t[0]).append("</td><td>").append(t[1]).append("</td><td>").append(t[2])
                    .append("</td><td>").append(t[0] - t[1] - t[2]).append("</td></tr>");
        }
        b.append("</table>");
        if (farms.isEmpty()) {
            b.append("<p>暂无报表</p>");
        }
        return html("报表", b);
    }

    private Object reportFarm(StubServer.Req r) {
        JsonObject farm = mStore.need("farms", r.num("farmId"), "猪场不存在");
        StringBuilder b = new StringBuilder("<table border=\"1\"><tr><th>批次</th><th>进猪</th><th>死亡</th><th>出栏</th><th>存栏</th></tr>");
        for (JsonObject batch : mStore.all("batches", o -> i(o, "farmId") == i(farm, "id"))) {
            int[] t = batchTotals(mStore, i(batch, "id"));
            b.append("<tr><td>").append(esc(s(batch, "name"))).append('(').append(esc(s(batch, "code"))).append(")</td><td>")
                    .append(t[0]).append("</td><td>").append(t[1]).append("</td><td>").append(t[2]).append("</td><td>")
                    .append(t[0] - t[1] - t[2]).append("</td></tr>");
        }
        b.append("</table><h4>资料</h4><ul>");
        for (JsonObject file : mStore.all("files", o -> ("farmDocs".equals(s(o, "kind")) || "inventory".equals(s(o, "kind")))
                && i(o, "recordId") == i(farm, "id"))) {
            b.append("<li><a href=\"").append(r.mBase).append("file/").append(i(file, "id")).append("\">")
                    .append(esc(s(file, "filename") == null ? s(file, "group") : s(file, "filename"))).append("</a></li>");
        }
        return html(esc(s(farm, "name")), b.append("</ul>"));
    }
}
