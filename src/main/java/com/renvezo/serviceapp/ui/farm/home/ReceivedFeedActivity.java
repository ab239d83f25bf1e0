/*
 * A form for recording feed use: the user picks a batch, a storehouse, a feed and a quantity, adds
 * the line, and submits all lines at once. The batch list and storehouses load in initData, and
 * each farm's feeds load when a batch of that farm is chosen. Adapter clicks arrive through RxBus
 * to a private listener. On submit, lines are grouped by batch and storehouse into one request per
 * group, sent alone or through the multi call. The overridable hooks (isRefund, loadItems,
 * pickItem, request, submit, submitMulti, lastChoice, saveChoice) are what the drug and refund
 * screens replace.
 */
package com.renvezo.serviceapp.ui.farm.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.adapter.SelectBatchAdapter223;
import com.renvezo.serviceapp.adapter.SelectFeedAdapter;
import com.renvezo.serviceapp.api.Farm223Api;
import com.renvezo.serviceapp.api.Farm223Factory;
import com.renvezo.serviceapp.api.FarmFactory;
import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.api.request.CostFeedRequest;
import com.renvezo.serviceapp.entity.ApiResponse;
import com.renvezo.serviceapp.entity.Batch223;
import com.renvezo.serviceapp.entity.FeedsEntity;
import com.renvezo.serviceapp.entity.NullObject;
import com.renvezo.serviceapp.entity.StoreHouse;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.entity.exception.ErrorHanding;
import com.renvezo.serviceapp.model.ReceivedFeedModel;
import com.renvezo.serviceapp.ui.base.BaseActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.renvezo.serviceapp.utils.ToastUtils;
import com.renvezo.serviceapp.view.CalculatorPad;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.orhanobut.hawk.Hawk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;

/**
 * 饲料领用, and the form the other feed/drug cost screens share: pick a batch, a storehouse, a feed
 * and its quantity (CalculatorPad), add the line, repeat, then submit. Lines of one batch and
 * storehouse make one request; several requests go in one multi call. The subclasses change only
 * the batches offered, the item picked and the request sent.
 */
public class ReceivedFeedActivity extends BaseActivity {

    /**
     * Protected views are the ones subclasses hide or relabel; the storehouse row's visibility
     * also decides whether a storehouse is required and kept on a line.
     */
    protected LinearLayout mLlStoreHouse;
    protected TextView mTvItemLabel;
    protected TextView mTvUnit;
    protected EditText mEtRemark;
    private TextView mTvBatch;
    private TextView mTvStoreHouse;
    private TextView mTvItem;
    private TextView mTvNum;
    private LinearLayout mLlLines;
    private RecyclerView mRvSelect;
    private CalculatorPad mCalculatorPad;

    private SelectBatchAdapter223 mBatchAdapter = new SelectBatchAdapter223();
    private SelectFeedAdapter<FeedsEntity> mFeedAdapter = new SelectFeedAdapter<>();
    private List<StoreHouse> mStoreHouses = new ArrayList<>();
    /**
     * Lines added so far, in order; the last one is what saveChoice remembers after a successful
     * submit.
     */
    private List<Line> mLines = new ArrayList<>();
    protected int mUserId;
    /**
     * Null until a batch is chosen; the item row refuses to open without it.
     */
    protected Batch223 mBatch;
    private StoreHouse mStoreHouse;
    /**
     * mItemName null means no item chosen; addLine checks the name, not the id, which is reset to
     * 0.
     */
    private int mItemId;
    private String mItemName;
    /**
     * Zero means no quantity entered; addLine rejects anything not above zero.
     */
    private double mNum;
    // 上次领用的批次和饲料 (ReceivedFeedModel), pre-selected once loaded
    private Integer[] mLast;

    /**
     * RxBus looks for subscribers in the registered object's own class only, so the adapters'
     * clicks come to this object, the same for every screen built on the form.
     */
    private final Object mSelectListener = new Object() {
        // The tags must match those the adapters post; the event payload is cast without a check.
        @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("FarmSelectBatchItemClick")})
        public void onBatchClick(CommonItemEvent event) {
            selectBatch((Batch223) event.event);
        }

        @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("FarmSelectFeedItmeClick")})
        public void onFeedClick(CommonItemEvent event) {
            FeedsEntity feed = (FeedsEntity) event.event;
            selectItem(feed.id, feed.name);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receivedfeed;
    }

    @Override
    protected void initView() {
        mBaseOptionTv.setText("提交");
        mLlStoreHouse = findViewById(R.id.ll_storehouse);
        mTvItemLabel = findViewById(R.id.tv_item_label);
        mTvUnit = findViewById(R.id.tv_unit);
        mEtRemark = findViewById(R.id.et_remark);
        mTvBatch = findViewById(R.id.tv_batch);
        mTvStoreHouse = findViewById(R.id.tv_storehouse);
        mTvItem = findViewById(R.id.tv_item);
        mTvNum = findViewById(R.id.tv_num);
        mLlLines = findViewById(R.id.ll_lines);
        mRvSelect = findViewById(R.id.rv_select);
        mRvSelect.setLayoutManager(new LinearLayoutManager(mContext));
        // Batch and feed choices share one RecyclerView, which is shown with the adapter swapped
        // in and hidden again once a choice is made.
        findViewById(R.id.ll_batch).setOnClickListener(v -> showSelect(mBatchAdapter));
        mLlStoreHouse.setOnClickListener(v -> pickStoreHouse());
        findViewById(R.id.ll_item).setOnClickListener(v -> {
            if (mBatch == null) {
                ToastUtils.showShortToast("请选择批次");
            } else {
                pickItem();
            }
        });
        findViewById(R.id.ll_num).setOnClickListener(v -> showCalculator());
        findViewById(R.id.btn_add).setOnClickListener(v -> addLine());
        // Registration here is paired with unregistering in onDestroy.
        RxBus.get().register(mSelectListener);
        if (isRefund()) {
            // 退料单没有备注
            mEtRemark.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // -1 when no user id is stored.
        mUserId = Hawk.get("Service_user_id", -1);
        mLast = lastChoice();
        // Every batch whose id equals the remembered batch id is selected in turn; that selection
        // loads the farm's feeds, where the remembered feed is then selected.
        addSubscribe(batches(Farm223Factory.getFarmApi())
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(list -> {
                    mBatchAdapter.setList(list);
                    for (int i = 0; list != null && mLast != null && i < list.size(); i++) {
                        if (list.get(i).getId() == mLast[0]) {
                            selectBatch(list.get(i));
                        }
                    }
                }, throwable -> ToastUtils.showShortToast(ErrorHanding.handleError(throwable))));
        // The storehouse list is fetched only while the row is shown, so forms that hide it make
        // no call.
        if (mLlStoreHouse.getVisibility() == View.VISIBLE) {
            loadInto(Farm223Factory.getFarmApi().storehouseList(mUserId), mStoreHouses);
        }
    }

    /**
     * Adds what the call lists to the items.
     */
    protected <E> void loadInto(Observable<ApiResponse<List<E>>> call, List<E> items) {
        // Results are appended, not replacing, so callers that reload clear the list first; a null
        // list adds nothing, and an error only shows a toast.
        addSubscribe(call
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(list -> {
                    if (list != null) {
                        items.addAll(list);
                    }
                }, throwable -> ToastUtils.showShortToast(ErrorHanding.handleError(throwable))));
    }

    /**
     * 退货 forms: no remark, and the batches offered are those not yet settled.
     */
    protected boolean isRefund() {
        // Read in initView and in batches, so an override changes both the remark field and the
        // batch source.
        return false;
    }

    /**
     * 领用: the batches in progress; 退货: those not yet settled.
     */
    private Observable<ApiResponse<List<Batch223>>> batches(Farm223Api api) {
        // The null second argument is passed through to both calls unchanged.
        return isRefund() ? api.allUnsettlementBatchByCharger(mUserId, null) : api.allValidBatchByCharger(mUserId, null);
    }

    protected Integer[] lastChoice() {
        // Gives the remembered batch id at index 0 and feed id at index 1, or null.
        return new ReceivedFeedModel().getData();
    }

    /**
     * The feeds of the batch's farm.
     */
    protected void loadItems(int companyId) {
        // Replaces the feed adapter's list with the farm's feeds, which may be null.
        addSubscribe(FarmFactory.geFarmApi().feedHouse(companyId, null)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(feedHouse -> {
                    List<FeedsEntity> feeds = feedHouse == null ? null : feedHouse.feeds;
                    mFeedAdapter.setList(feeds);
                    // After the first load mLast is cleared, so choosing another farm's batch
                    // later does not pick a remembered feed again.
                    for (int i = 0; feeds != null && mLast != null && i < feeds.size(); i++) {
                        if (feeds.get(i).id == mLast[1]) {
                            selectItem(feeds.get(i).id, feeds.get(i).name);
                        }
                    }
                    mLast = null;
                }, throwable -> ToastUtils.showShortToast(ErrorHanding.handleError(throwable))));
    }

    protected void pickItem() {
        showSelect(mFeedAdapter);
    }

    private void showSelect(RecyclerView.Adapter adapter) {
        mRvSelect.setAdapter(adapter);
        mRvSelect.setVisibility(View.VISIBLE);
    }

    /**
     * The item and its list are kept when the new batch belongs to the same farm; only a change of
     * farm (or the first choice) clears the item and reloads. For example, moving from a batch of
     * farm 5 to another batch of farm 5 keeps the chosen feed.
     */
    private void selectBatch(Batch223 batch) {
        mRvSelect.setVisibility(View.GONE);
        boolean changed = mBatch == null || mBatch.getCompanyId() != batch.getCompanyId();
        mBatch = batch;
        mTvBatch.setText(batch.getName());
        if (changed) {
            selectItem(0, null);
            loadItems(batch.getCompanyId());
        }
    }

    /**
     * Also called with (0, null) to clear the choice; it hides the shared selection list in either
     * case.
     */
    protected void selectItem(int id, String name) {
        mRvSelect.setVisibility(View.GONE);
        mItemId = id;
        mItemName = name;
        mTvItem.setText(name);
    }

    private void pickStoreHouse() {
        // The picker's first index selects from mStoreHouses in the same order it was shown.
        showPicker(mStoreHouses, "当前暂无仓库", (options1, option2, options3, v) -> {
            mStoreHouse = mStoreHouses.get(options1);
            mTvStoreHouse.setText(mStoreHouse.getName());
        });
    }

    /**
     * An option picker over the items; the toast instead when there are none.
     */
    protected <E> void showPicker(List<E> items, String none, OnOptionsSelectListener listener) {
        // An empty list only shows the given text, so nothing can be picked before the list has
        // loaded.
        if (items.isEmpty()) {
            ToastUtils.showShortToast(none);
            return;
        }
        OptionsPickerView<E> picker = new OptionsPickerBuilder(mContext, listener).setCancelText("取消").setSubmitText("确定").build();
        picker.setPicker(items);
        picker.show();
    }

    private void showCalculator() {
        // The pad is created once and reused; each completion overwrites the quantity and its
        // displayed text.
        if (mCalculatorPad == null) {
            mCalculatorPad = new CalculatorPad(mContext);
            mCalculatorPad.setCompleteListener((pad, result) -> {
                mNum = result;
                mTvNum.setText(AppUtils.objectRetention(result));
            });
        }
        mCalculatorPad.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Checks run in form order and stop at the first gap, returning false so onOptionBtnClick can
     * stop too.
     */
    private boolean addLine() {
        if (mBatch == null) {
            ToastUtils.showShortToast("请选择批次");
            return false;
        }
        if (mLlStoreHouse.getVisibility() == View.VISIBLE && mStoreHouse == null) {
            ToastUtils.showShortToast("请选择仓库");
            return false;
        }
        if (mItemName == null) {
            ToastUtils.showShortToast("请选择" + mTvItemLabel.getText());
            return false;
        }
        if (mNum <= 0) {
            ToastUtils.showShortToast("请输入数量");
            return false;
        }
        Line line = new Line();
        line.batch = mBatch;
        // A hidden storehouse row gives null, which also leaves the storehouse part of the
        // grouping key empty.
        line.storeHouse = mLlStoreHouse.getVisibility() == View.VISIBLE ? mStoreHouse : null;
        line.id = mItemId;
        line.name = mItemName;
        // The double is stored as text, so 12.5 becomes "12.5" and 10 becomes "10.0".
        line.num = String.valueOf(mNum);
        mLines.add(line);
        TextView tv = new TextView(mContext);
        // The summary row uses the displayed quantity and unit text rather than mNum.
        tv.setText(mBatch.getName() + "  " + mItemName + "  " + mTvNum.getText() + mTvUnit.getText());
        mLlLines.addView(tv);
        // 清空饲料和数量, 以便录入下一项
        selectItem(0, null);
        mNum = 0;
        mTvNum.setText("");
        return true;
    }

    @Override
    protected void onOptionBtnClick() {
        // 表单上未添加的一项也一起提交
        if ((mLines.isEmpty() || mItemName != null || mNum > 0) && !addLine()) {
            return;
        }
        Map<String, List<Line>> groups = new LinkedHashMap<>();
        for (Line line : mLines) {
            // For example, batch 7 with storehouse 3 gives "7/3", and a drug line of batch 7 gives
            // "7/"; the LinkedHashMap keeps groups in first-added order.
            String key = line.batch.getId() + "/" + (line.storeHouse == null ? "" : line.storeHouse.getId());
            if (!groups.containsKey(key)) {
                groups.put(key, new ArrayList<>());
            }
            groups.get(key).add(line);
        }
        List<Object> requests = new ArrayList<>();
        for (List<Line> group : groups.values()) {
            // Each group's first line supplies the batch and storehouse for the whole request.
            requests.add(request(group.get(0), group));
        }
        Observable<ApiResponse<NullObject>> call;
        // A single request uses the single call; two or more are sent together under "params" with
        // the user id.
        if (requests.size() == 1) {
            call = submit(Farm223Factory.getFarmApi(), requests.get(0));
        } else {
            Map<String, Object> body = new HashMap<>();
            body.put("params", requests);
            body.put("loginUserId", mUserId);
            call = submitMulti(Farm223Factory.getFarmApi(), body);
        }
        showLoading();
        addSubscribe(call.compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(p -> {
                    dismissLoading(true);
                    // mLines is never empty here, because submission only proceeds past the first
                    // check with at least one line.
                    Line last = mLines.get(mLines.size() - 1);
                    saveChoice(last.batch.getId(), last.id);
                    ToastUtils.showShortToast("提交成功");
                    // Posts the same refresh event the Mine tab listens for, then closes the form.
                    RxBus.get().post("RefreshMineTODONum", "");
                    finish();
                }, throwable -> {
                    dismissLoading(true);
                    ToastUtils.showShortToast(ErrorHanding.handleError(throwable));
                }));
    }

    protected void saveChoice(int batchId, int itemId) {
        new ReceivedFeedModel().save(batchId, itemId);
    }

    /**
     * Builds one feed request for a group; it reads head.storeHouse, so it needs the storehouse
     * row shown.
     */
    protected Object request(Line head, List<Line> lines) {
        CostFeedRequest request = new CostFeedRequest();
        request.setBatchId(head.batch.getId());
        request.setCompanyId(head.batch.getCompanyId());
        request.setStorehouseId(head.storeHouse.getId());
        request.setCreateUserId(mUserId);
        request.setCostDate(today());
        request.setRemark(mEtRemark.getText().toString().trim());
        List<CostFeedRequest.DataBean> feeds = new ArrayList<>();
        for (Line line : lines) {
            CostFeedRequest.DataBean feed = new CostFeedRequest.DataBean();
            feed.id = line.id;
            feed.num = line.num;
            feed.name = line.name;
            feeds.add(feed);
        }
        request.setMaterialFeeds(feeds);
        return request;
    }

    protected Observable<ApiResponse<NullObject>> submit(Farm223Api api, Object request) {
        return api.costFeedApply((CostFeedRequest) request);
    }

    protected Observable<ApiResponse<NullObject>> submitMulti(Farm223Api api, Map<String, Object> body) {
        return api.costFeedMultiApply(body);
    }

    /**
     * Formats the current device date as four-digit year, month and day joined by hyphens.
     */
    protected static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener so the bus stops delivering clicks to a finished screen.
        RxBus.get().unregister(mSelectListener);
        super.onDestroy();
    }

    /**
     * One added line: a quantity of one feed (or drug) for one batch (and storehouse).
     */
    protected static class Line {
        /**
         * Fields are package-private and set only in addLine.
         */
        Batch223 batch;
        StoreHouse storeHouse;
        int id;
        String name;
        String num;
    }
}
