/*
 * Checks that adapters and local-data models not reached from any screen still behave when a
 * caller drives them directly. Each adapter case is fed two items that Gson parses from JSON, then
 * laid out in a real list on an activity and read back as per-row text strings. The same rows are
 * read again after the adapter is told its data changed, and both reads must match. The model test
 * saves rows through each model and checks them through the model and directly in the LiteDb
 * tables. The setUp step's theme, database and login must come first, because adapters inflate
 * themed layouts and models read the database and the logged-in user.
 */
package com.renvezo.serviceapp;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renvezo.serviceapp.adapter.*;
import com.renvezo.serviceapp.entity.*;
import com.renvezo.serviceapp.im.model.ChatDto;
import com.renvezo.serviceapp.im.model.MessageDto;
import com.renvezo.serviceapp.model.BindingModel;
import com.renvezo.serviceapp.model.EarGradesModel;
import com.renvezo.serviceapp.model.LineHouseSwineryModel;
import com.renvezo.serviceapp.model.PigEventRecordModel;
import com.renvezo.serviceapp.model.PigsLocalModel;
import com.renvezo.serviceapp.utils.LiteDb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The orphan adapters and models (components no screen uses), each used as a caller would: every
 * adapter shows two items in a list on a screen, and shows them again unchanged when rebound;
 * every model stores and queries its rows (on LiteOrm where it keeps them there).
 */
@RunWith(RobolectricTestRunner.class)
public class OrphansTest {
    /**
     * A single Gson instance turns the JSON literals into entities; the unquoted keys and single
     * quotes rely on Gson's lenient parsing.
     */
    private static final Gson GSON = new Gson();
    private Activity mActivity;

    @Before
    public void setUp() {
        // A fully set-up activity gives the lists a window to attach to, so their rows can report
        // isShown() as true.
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Row layouts inflated through this activity resolve their theme attributes from the app
        // theme, which must be set before any adapter inflates a row.
        mActivity.setTheme(R.style.Theme_APP);
        // The models and LiteDb.getInstance() calls in the tests need the database opened on the
        // application context first.
        LiteDb.init(RuntimeEnvironment.getApplication());
        // Stores a logged-in user with id 9, so that code that reads the current login finds one;
        // the chat case below also passes "9".
        LoginInfo.saveLoginInfo(9, "me", "", "", 0, "", 0, "", "", "", "");
    }

    @Test
    public void eachOrphanAdapterShowsTwoItemsInRowsAndAgainWhenRebound() throws Exception {
        Activity a = mActivity;
        String pig1 = "{earBrand:'E001',houseName:'一号舍',swineryName:'一群',dateAge:30}";
        String pig2 = "{earBrand:'E002',houseName:'二号舍',swineryName:'二群',dateAge:40}";
        String disease1 = "{batchDayAge:21,batchFeedDay:7,pigNum:100,detail:[{diseaseName:'腹泻',num:5}]}";
        String disease2 = "{batchDayAge:28,batchFeedDay:14,pigNum:100,detail:[{diseaseName:'腹泻',num:8}]}";
        String air1 = "{batchDayAge:21,humidityMorning:60,humidityNight:70,temperMorning:25,temperNight:22}";
        String air2 = "{batchDayAge:28,humidityMorning:65,humidityNight:75,temperMorning:26,temperNight:23}";
        // adapter as its caller makes it, item type, the two items, texts each item's row shows
        Object[][] cases = {
                {new BatchManagementAdapter<>(), PigBatch223.class, "{code:'P01',name:'一号舍'}", "{code:'P02',name:'二号舍'}", "P01", "P02"},
                {new BookExpertDateAdapter<>(a), RangeDateEntity.class, "{date:'2020-03-05',available:true}", "{date:'2020-03-06'}", "03月05日", "03月06日"},
                {new BookExpertListAdapter<>(a), AnsExpertInfoEntity.class, "{name:'张医生',advantage:'猪病'}", "{name:'李医生'}", "擅长领域：猪病", "李医生"},
                {new BookExpertTimeAdapter<>(a), BookAnsExpertTimeEntity.class, "{timeName:'上午',isAvailable:true}", "{timeName:'下午'}", "上午", "下午"},
                {new ConferenceNewsAdapter<>(a), MeetingInfoEntity.class, "{mouth:3,meetlist:[{name:'养猪大会',startDate:'3-01',endDate:'3-02'}]}", "{mouth:4,meetlist:[{name:'兽医论坛'}]}", "3-01~3-02", "兽医论坛"},
                {new DeliverLabAdapter<>(a), LabEntity.class, "{id:1,name:'一号实验室',phone:'110'}", "{id:2,name:'二号实验室'}", "110", "二号实验室"},
                {new DiseaseDateAdapter<>(), PigDisease.class, disease1, disease2, "21.0|7.0|5.00%", "28.0|14.0|8.00%"},
                {new OtherDiseaseDateAdapter<>(), PigDisease.class, disease1, disease2, "21.0|7.0|5.00%", "28.0|14.0|8.00%"},
                {new EarBrandAdapter<>(), EarGrades.class, pig1, pig2, "E001|一号舍|一群", "E002"},
                {new EarGradesAdapter<>(), SelectPigs.RootEntity.class, pig1, pig2, "E001|一号舍|一群", "E002"},
                {new PigsAdapter<>(), SelectPigs.RootEntity.class, pig1, pig2, "E001|一群|一号舍", "E002"},
                {new SeedsQueryPigsAdapter<>(), SelectPigs.RootEntity.class, pig1, pig2, "E001|30|一号舍", "E002"},
                {new SemenQueryPigsAdapter<>(), SelectPigs.RootEntity.class, pig1, pig2, "E001|一群|一号舍", "E002"},
                {new HumidityDateAdapter<>(), Enviroment.class, air1, air2, "60.0%|70.0%", "65.0%"},
                {new TemperatureDateAdapter<>(), Enviroment.class, air1, air2, "25.0℃|22.0℃", "26.0℃"},
                {new IdealModelAdapter<>(), ModelEntity.class, "{dayAge:21}", "{dayAge:28}", "21.0", "28.0"},
                {new LibraryListAdapter(a, 1), AnsLibraryEntity.class, "{title:'养猪手册',readNum:5,tags:[{name:'饲养'}]}", "{title:'防疫手册'}", "养猪手册|饲养|5人阅读", "防疫手册"},
                {new MonitorAdapter<>(), FarmMonitor.class, "{name:'一号监控'}", "{name:'二号监控'}", "一号监控", "二号监控"},
                {new MoreRecordsAdapter<>(), PigEventRecord.Batch.Record.class, "{diseaseName:'腹泻',num:3}", "{diseaseName:'咳嗽'}", "腹泻|3", "咳嗽"},
                {new MyReportListAdapter<>(a), ReportEntity.class, "{reprotCode:'R01',status:1}", "{reprotCode:'R02',status:3}", "检测单号：R01", "处理完成"},
                {new OverviewDrugAdapter<>(), CurrentPerformanceEntity.Drug.class, "{drugName:'阿莫西林',num:'2'}", "{drugName:'青霉素'}", "阿莫西林|2", "青霉素|-"},
                {new PigAdapter<>(a), SixSEntity.class, "{nickname:'王医生',workYear:3}", "{nickname:'赵医生'}", "王医生", "赵医生"},
                {new PigChatAdapter(a, new ArrayList<>(), "9", "2"), ChatDto.class, "{msgType:'Text',isSelf:0,msgStatus:1,chatMessage:'{\"text\":\"你好\"}'}", "{msgType:'Text',isSelf:1,chatMessage:'{\"text\":\"在吗\"}'}", "你好", "在吗"},
                {new PigCheckDetailAdapter<>(a), CheckDetailEntity.class, "{name:'防疫',item:[{content:'消毒池'}]}", "{name:'饲养',item:[]}", "防疫", "饲养"},
                {new PigCheckDetailItemAdapter<>(a), CheckItemEntity.class, "{content:'消毒池'}", "{content:'隔离舍',remark:'有'}", "消毒池|写备注", "隔离舍|查看"},
                {new PigCheckTypeAdapter<>(a), CheckListTypeEntity.class, "{name:'生物安全'}", "{name:'环境控制'}", "生物安全", "环境控制"},
                {new PigCheckedAdapter<>(a), CheckFarmEntity.class, "{name:'一场',rate:0.5}", "{name:'二场'}", "一场", "二场"},
                {new PigNoCheckAdapter<>(a), CheckFarmEntity.class, "{name:'一场'}", "{name:'二场'}", "一场还没有查核呢", "二场还没有查核呢"},
                {new PigHealthCommentAdapter<>(a), CommentEntity.class, "{nickname:'老王',commentContent:'很好'}", "{nickname:'老李',commentContent:'不错'}", "老王", "不错"},
                {new PigHealthServiceItemAdapter<>(a), PigHealthServiceItemEntity.class, "{itemDesp:'检测',itemName:'血检'}", "{itemName:'粪检'}", "检测|血检", "粪检"},
                {new PigMessageListAdapter<>(a), MessageDto.class, "{targetAccount:'2',msgType:'Text',noReadNum:3,lastChatMessage:'{\"text\":\"你好\"}'}", "{targetAccount:'3',msgType:'Image'}", "你好", "[图片]"},
                {new PiggerAdapter<>(), PigHouseEntity.class, "{name:'一号舍',pigpenNum:10}", "{name:'二号舍'}", "一号舍|栏数：10", "二号舍"},
                {new ProduceOverviewAdapter<>(), ProductionEntity.class, "{eventDate:'2020-03-05',num:10,eventType:1}", "{eventDate:'2020-04-06',num:2,eventType:3}", "3|5|进猪|10", "4|6|死亡|2"},
                {new SelectBatchAdapter<>(), HouseEntity.class, "{batchName:'B01'}", "{batchName:'B02'}", "B01", "B02"},
                {new SelectBatchDatasAdapter<>(), PigEventRecord.Batch.class, "{batchName:'B01'}", "{batchName:'B02'}", "B01", "B02"},
                {new SelectPiggerAdapter<>(), HouseEntity.class, "{name:'一号舍'}", "{name:'二号舍'}", "一号舍", "二号舍"},
                {new SelfServiceResultListAdapter<>(a), MaybeResultEntity.class, "{title:'腹泻',text:'<b>水样</b>',score:0.8}", "{title:'咳嗽',text:'干咳'}", "1|腹泻|80％相同原因|水样", "2|咳嗽"},
                {new StatisticsAnalysisAdapter<>(), Analysis.class, "{batchCode:'B01',batchName:'一批',entranceNum:100,deathNum:5}", "{batchCode:'B02',batchName:'二批'}", "B01|一批", "B02|二批"},
        };
        // Every adapter goes through the same path: it is fed, attached to a fresh RecyclerView,
        // and then checked.
        for (Object[] c : cases) {
            RecyclerView.Adapter<?> adapter = (RecyclerView.Adapter<?>) c[0];
            // The items are built with the case's class so that each adapter receives its own
            // entity type inside a raw list.
            feed(adapter, two((Class<?>) c[1], (String) c[2], (String) c[3]));
            RecyclerView list = new RecyclerView(mActivity);
            // Without a layout manager, a RecyclerView lays out no children, so rows(list) would
            // be empty.
            list.setLayoutManager(new LinearLayoutManager(mActivity));
            list.setAdapter(adapter);
            assertShows(adapter, list, (String) c[4], (String) c[5]);
        }

        // the rank table: four fixed rows from one ranking
        MyRankAdapter<Object> rank = new MyRankAdapter<>();
        // The rank adapter takes a single entity rather than a list. The expectations pair
        // rankDailyGainWeight 3 with ownDailyGainWeight 512.5 shown as "512.50克", and
        // rankDeathRate 7 with ownDeathRate 0.02 shown as "2.00%".
        rank.setData(GSON.fromJson("{rankDailyGainWeight:3,ownDailyGainWeight:512.5,rankDeathRate:7,ownDeathRate:0.02}", RankEntity.class));
        RecyclerView rankList = new RecyclerView(mActivity);
        rankList.setLayoutManager(new LinearLayoutManager(mActivity));
        rankList.setAdapter(rank);
        assertShows(rank, rankList, "3|512.50克", "7|2.00%");

        // the disease library list, one entity type per tab
        String[] names = {"diseaseName", "disinfectorName", "vaccineName", "drugName"};
        // names and types are aligned by index with the tab type minus one, so each tab gets the
        // entity class and name field it expects.
        Class<?>[] types = {DiseaseEntity.class, DisInfectorEntity.class, VaccineEntity.class, DrugEntity.class};
        // Tab types run from 1 to 4. For type 2, for example, the items are
        // {id:1,disinfectorName:'甲2'} and {id:2,disinfectorName:'乙2'}.
        for (int type = 1; type <= 4; type++) {
            DiseaseAdapter<Object> disease = new DiseaseAdapter<>(mActivity);
            disease.setType(type);
            String n = names[type - 1];
            // The raw List cast lets the list of type Object reach a setData that is declared for
            // a different element type.
            disease.setData((List) two(types[type - 1], "{id:1," + n + ":'甲" + type + "'}", "{id:2," + n + ":'乙" + type + "'}"));
            ListView list = new ListView(mActivity);
            // This adapter is a BaseAdapter, so it goes into a ListView, and assertShows takes the
            // BaseAdapter branch when it asks for the rebind.
            list.setAdapter(disease);
            assertShows(disease, list, "甲" + type, "乙" + type);
        }

        // the topic search images: a square cell with the picture per image
        TopicSearchImgAdapter<Object> images = new TopicSearchImgAdapter<>(mActivity, new TopicEntity());
        // The URLs point at the local loopback address; the test checks only the cells, not any
        // loaded picture.
        images.setData(new ArrayList<>(Arrays.asList("http://127.0.0.1/1.jpg", "http://127.0.0.1/2.jpg")));
        GridView grid = new GridView(mActivity);
        // With three columns and two images, only the two cells exist, and both sit in the first
        // row.
        grid.setNumColumns(3);
        grid.setAdapter(images);
        show(grid);
        // Exactly one cell per image is expected.
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < 2; i++) {
            View cell = grid.getChildAt(i);
            // Each cell must be square, meaning its height follows the column width that the grid
            // gives it.
            assertEquals(cell.getWidth(), cell.getHeight());
            assertTrue(cell.findViewById(R.id.item_topic_img_iv) instanceof ImageView);
        }
    }

    @Test
    public void eachOrphanModelStoresAndQueriesItsRows() {
        // binding list: saved as a whole, read back by row id from the cache and from the table
        BindingModel binding = BindingModel.getInstance();
        // rowId is the key that getBindigDB looks rows up by below.
        List<BindingDB> rows = two(BindingDB.class, "{rowId:7,companyName:'甲公司'}", "{rowId:8,companyName:'乙公司'}");
        binding.saveBindigDB(rows);
        assertEquals(2, LiteDb.getInstance().query(BindingDB.class).size());
        // The first lookup is served right after saving the list; the checks below show it does
        // not depend on the table alone.
        assertEquals("乙公司", binding.getBindigDB(8).companyName);
        binding.deleteAll();
        assertEquals(0, LiteDb.getInstance().query(BindingDB.class).size());
        // After deleteAll, both the table and the lookup by row id come back empty.
        assertNull(binding.getBindigDB(8));
        // The rows are written straight into the table, bypassing the model, so the next lookup
        // can only succeed by reading the table.
        LiteDb.getInstance().save(rows);
        assertEquals("乙公司", binding.getBindigDB(8).companyName);
        assertEquals(2, binding.getBindinList().size());

        // ear tags: one row per tag, newest first, deleted one by one or as a list
        EarGradesModel ears = new EarGradesModel();
        ears.saveEarGrades("E001", "一号舍", "一群");
        // The same ear tag saved again with another house must not add a row. The read-back below
        // expects two rows, with E001 still in its first house, 一号舍.
        ears.saveEarGrades("E001", "二号舍", "二群");
        ears.saveEarGrades(GSON.fromJson("{earBrand:'E002',houseName:'二号舍'}", EarGrades.class));
        List<EarGrades> saved = ears.getEarGrades();
        assertEquals(2, saved.size());
        // Newest first means the entity saved last, E002, comes back at index 0.
        assertEquals("E002", saved.get(0).earBrand);
        assertEquals("一号舍", saved.get(1).houseName);
        ears.delete(saved.get(0));
        assertEquals(1, ears.getEarGrades().size());
        // deleteList receives a freshly queried list, so it removes rows matched from the table
        // rather than from the earlier snapshot.
        ears.deleteList(ears.getEarGrades());
        assertEquals(0, ears.getEarGrades().size());

        // last pig-event house of the logged-in user: stored, then replaced
        PigEventRecordModel record = new PigEventRecordModel();
        // Before any save, there is no stored house for the logged-in user, so getData returns
        // null.
        assertNull(record.getData());
        record.save(5);
        record.save(6);
        // A new instance reads 6, so the value lives in the table rather than in the instance. The
        // single-row check shows that the second save replaced the first.
        assertEquals(Integer.valueOf(6), new PigEventRecordModel().getData());
        assertEquals(1, LiteDb.getInstance().query(PigEventRecordDB.class).size());

        // bound pig info: saving it again replaces the stored row
        assertNull(PigsLocalModel.QueryBindingPigInfo());
        BindingPigInfoEntity pig = GSON.fromJson("{rowId:3,employeeName:'张三',mobile:'139'}", BindingPigInfoEntity.class);
        PigsLocalModel.svaeBindingPigInfo(pig);
        // Saving the same entity twice must leave one row, not two.
        PigsLocalModel.svaeBindingPigInfo(pig);
        assertEquals(1, LiteDb.getInstance().query(BindingPigInfoEntity.class).size());
        BindingPigInfoEntity stored = PigsLocalModel.QueryBindingPigInfo();
        assertEquals("张三", stored.employeeName);
        assertEquals(3, stored.rowId);

        // the houses of one line, from the shared holder
        LineHouseSwineryModel lines = new LineHouseSwineryModel();
        lines.setHogHouse(two(HogHouseEntity.class, "{rowId:1,lineId:2,houseName:'保育舍'}", "{rowId:2,lineId:1,houseName:'育肥舍'}"));
        List<HogHouseEntity> houses = lines.underLinePigHouse(2);
        assertEquals(1, houses.size());
        assertEquals("保育舍", houses.get(0).houseName);
    }

    /**
     * Wraps the two parsed items in a growable ArrayList, because Arrays.asList alone is
     * fixed-size and callers that add to or clear the list would throw.
     */
    private static <E> List<E> two(Class<E> type, String first, String second) {
        return new ArrayList<>(Arrays.asList(GSON.fromJson(first, type), GSON.fromJson(second, type)));
    }

    /** Hands the items over as the adapter's callers do: setList, or setData and a refresh. */
    private static void feed(RecyclerView.Adapter<?> adapter, List<?> items) throws Exception {
        // getMethods includes inherited public setters. The first method found with the name
        // setList or setData and exactly one List parameter is used, and its order among such
        // methods is not defined.
        for (Method m : adapter.getClass().getMethods()) {
            if ((m.getName().equals("setList") || m.getName().equals("setData"))
                    && Arrays.equals(m.getParameterTypes(), new Class<?>[]{List.class})) {
                m.invoke(adapter, items);
                // The refresh follows the setter, so an adapter whose setter does not notify still
                // rebinds.
                adapter.notifyDataSetChanged();
                return;
            }
        }
        // Every adapter in the cases table must expose one such setter, or the test fails and
        // names the adapter.
        fail(adapter.getClass().getSimpleName() + " takes no list");
    }

    /**
     * Shows the list on the screen; one of its rows shows first, a later row second; after the
     * adapter is told its data changed, the rows show the same again.
     */
    private void assertShows(Object adapter, ViewGroup list, String first, String second) {
        String name = adapter.getClass().getSimpleName();
        // All rows are captured as strings before the rebind, so they can be compared with the
        // second read.
        show(list);
        List<String> rows = rows(list);
        int one = indexOf(rows, first);
        // The second item's row must come after the first item's row. Both indexes are searched
        // from the top, so the second texts must not also match the first row.
        assertTrue(name + " shows " + rows, one >= 0 && indexOf(rows, second) > one);
        if (adapter instanceof RecyclerView.Adapter) {
            ((RecyclerView.Adapter<?>) adapter).notifyDataSetChanged();
        } else {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
        // The rebind only happens once layout runs again. The comparison then catches binding that
        // changes text on reuse, such as text appended twice.
        layout(list);
        assertEquals(name + " rebound", rows, rows(list));
    }

    private void show(View list) {
        // Attaching the list to the activity's window is what lets isShown() be true for its rows.
        mActivity.setContentView(list);
        layout(list);
    }

    private static void layout(View list) {
        // Running queued main-looper tasks applies the data-change notifications and any posted
        // work before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 480 by 4000 size, with both specs set to EXACTLY, is tall enough for a
        // RecyclerView, which only creates rows in its visible area, to lay out every row here.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    /** The first row that shows each of the "|"-separated texts in a text view of its own. */
    private static int indexOf(List<String> rows, String texts) {
        // The label lets a failed text skip straight to the next row.
        search:
        for (int i = 0; i < rows.size(); i++) {
            // The texts are split on a literal "|", so their order within the row does not matter.
            for (String text : texts.split("\\|")) {
                // A leading "|" is added to the row, and each text in the row already ends with
                // "|", so only whole texts match. For example, "|E001|一号舍|" contains "|E001|" but
                // not "|E00|".
                if (!("|" + rows.get(i)).contains("|" + text + "|")) continue search;
            }
            return i;
        }
        return -1;
    }

    /** Per row, in order, the texts of its shown text views joined by "|". */
    private static List<String> rows(ViewGroup list) {
        List<String> rows = new ArrayList<>();
        // Only the list's direct children count as rows. For a RecyclerView or ListView, these are
        // the laid-out item views in screen order.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder sb = new StringBuilder();
            texts(list.getChildAt(i), sb);
            rows.add(sb.toString());
        }
        return rows;
    }

    private static void texts(View view, StringBuilder sb) {
        // Hidden views and everything below them are skipped, so only visible texts count. isShown
        // also needs every ancestor to be visible.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            // Subclasses such as Button and EditText count as TextViews here, and each text is
            // closed with "|" so that indexOf can match whole texts.
            sb.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
