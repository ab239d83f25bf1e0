package com.renvezo.serviceapp.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.api.Farm223Factory;
import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.entity.NullObject;
import com.renvezo.serviceapp.entity.TODOBean;
import com.renvezo.serviceapp.ui.base.BaseListFragment;
import com.renvezo.serviceapp.utils.JsonUtils;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.utils.ToastUtils;
import com.renvezo.serviceapp.view.RVViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 饲料库管审理事务
 */
public class TODOsWHConfirmFragment extends BaseListFragment<TODOsWHConfirmFragment.TODOBeanGroup> implements RVViewHolder.OnItemClickListener {
    /**
     * Read once in initArguments from Hawk, falling back to -1 when nothing is stored, and passed
     * as the user id to every list and confirm request.
     */
    private int loginUserId;

    /**
     * Links each outer row to its merged entries, and both bindHolder and submit look rows up
     * here, so it must describe the same load as mDatas. Each key is the first group instance made
     * for its type, storehouse, create date and create user combination, because HashMap keeps the
     * original key on later lookups.
     */
    private Map<TODOBeanGroup,List<StoreHouseTODOBean>> mapDatas = new HashMap<>();

    @Override
    protected void initArguments(Bundle bundle) {
        loginUserId = Hawk.get("Service_user_id",-1);
    }

    @Override
    protected void initRefreshLayout() {
        super.initRefreshLayout();
        // Paging is off, so one request fills the whole list and the fragment only ever reloads
        // from page 0.
        mRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected RVViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_todoscharger_layout, parent, false);
        RVViewHolder viewHolder = new RVViewHolder(view);
        // Only the pass button gets a listener, so onItemClick fires for that button alone and
        // receives the outer row position.
        viewHolder.setOnClickListener(R.id.tv_pass,this);
        return viewHolder;
    }

    @Override
    protected void bindHolder(RVViewHolder holder, int position) {
        TODOBeanGroup bean = mDatas.get(position);

        holder.setText(R.id.tv_farmname, StringUtils.nullToEmpty(bean.getStorehouseName()));
        holder.setText(R.id.tv_date, bean.getEventDate());
        holder.setText(R.id.tv_itemname, bean.getTypeName());

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The nested adapter is created on the first bind and stays with the recycled view, so
        // later binds only swap its data. Vertical scrolling is disabled so the inner list does
        // not scroll on its own inside the card.
        if (adapter == null){
            adapter = new TODOAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerView.setAdapter(adapter);
        }
        ((TODOAdapter)adapter).setDatas(bean.getType(),mapDatas.get(bean));
    }

    @Override
    public void onItemClick(View view, int position) {
        TODOBeanGroup bean = mDatas.get(position);

        submit(bean);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to page 0 before loading makes each refresh ask the server for the first page
        // again.
        mPageNo = 0;
        loadTODOs();
    }

    private void submit(TODOBeanGroup group){
        // Returns without a request when the card has no entries or no cost ids. Otherwise the ids
        // of every merged entry are pooled, so one request confirms the whole card.
        List<StoreHouseTODOBean> beans = mapDatas.get(group);
        if (beans == null || beans.size()==0){
            return;
        }
        List<Integer> ids = new ArrayList<>();
        for (StoreHouseTODOBean bean : beans) {
            ids.addAll(bean.costIds);
        }
        if (ids.size() == 0){
            return;
        }
        // The ids are sent as comma-separated text: a JSON array such as [12,15] has both brackets
        // stripped, giving 12,15.
        String costIdsStr = JsonUtils.toJson(ids).replaceAll("\\[", "").replaceAll("]", "");

        // Types 1 and 5 go to the feed confirm call and type 3 goes to the use-feed call; type 4
        // and any other type send nothing.
        if (group.getType() == 1 || group.getType() == 5){
            submitFeed(costIdsStr);
        }else if (group.getType() == 3){//冲销使用饲料
            submitUseFeed(costIdsStr);
        }else if (group.getType() == 4){
        }
    }

    private void submitFeed(final String ids) {
        showLoading();
        // On success the loading view closes, a RefreshMineTODONum event is posted on RxBus for
        // listeners of that tag, and autoRefresh reloads the list so the confirmed entries leave
        // it. On failure the error message is shown as a toast.
        addSubscirbe(Farm223Factory.getFarmApi().costFeedMultiConfirmInApp(loginUserId, ids).compose(SchedulersCompat.applyIoSchedulers()).compose(RxResultHelper.handleResult()).subscribe(nullObject -> {
            ToastUtils.showShortToast("提交成功");
            RxBus.get().post("RefreshMineTODONum", "");
            dismissLoading(true);
            mRefreshLayout.autoRefresh();
        }, thr -> {
            dismissLoading(true);
            ToastUtils.showShortToast(thr.getMessage());
        }));
    }

    /**
     * Same flow as submitFeed, but through the feedConsumeMultiConfirmReserve call that submit
     * uses for type 3 cards.
     */
    private void submitUseFeed(final String ids) {
        showLoading();
        addSubscirbe(Farm223Factory.getFarmApi().feedConsumeMultiConfirmReserve(loginUserId, ids).compose(SchedulersCompat.applyIoSchedulers()).compose(RxResultHelper.handleResult()).subscribe(nullObject -> {
            ToastUtils.showShortToast("提交成功");
            RxBus.get().post("RefreshMineTODONum", "");
            dismissLoading(true);
            mRefreshLayout.autoRefresh();
        }, thr -> {
            dismissLoading(true);
            ToastUtils.showShortToast(thr.getMessage());
        }));
    }
    /**
     * Same flow as submitFeed, but through the costDrugMultiConfirmInApp call.
     */
    private void submitDrug(final String ids) {
        showLoading();
        addSubscirbe(Farm223Factory.getFarmApi().costDrugMultiConfirmInApp(loginUserId, ids).compose(SchedulersCompat.applyIoSchedulers()).compose(RxResultHelper.handleResult()).subscribe(new Action1<NullObject>() {
            @Override
            public void call(NullObject o) {
                ToastUtils.showShortToast("提交成功");
                RxBus.get().post("RefreshMineTODONum", "");
                dismissLoading(true);
                mRefreshLayout.autoRefresh();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                dismissLoading(true);
                ToastUtils.showShortToast(throwable.getMessage());
            }
        }));
    }

    private void loadTODOs() {
        addSubscirbe(Farm223Factory.getFarmApi().todoListByStorehouseManager(loginUserId, mPageNo)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
            .subscribe(new Action1<List<TODOBean>>() {
                @Override
                public void call(List<TODOBean> beans) {
                    // A null result is treated as an empty list, so the fragment still shows an
                    // empty page.
                    if (beans == null) {
                        beans = new ArrayList<>();
                    }
                    Collections.sort(beans);
                    //类型4的数据不在这显示
                    mapDatas.clear();
                    // mapDatas was just cleared, so a reload replaces the previous groups instead
                    // of adding to them.
                    for (TODOBean bean : beans) {
                        if (bean.getType() == 4){
                            continue;
                        }
                        StoreHouseTODOBean bean2 = new StoreHouseTODOBean(bean);
                        // The group key is built from the wrapped entry, so its type name comes
                        // from StoreHouseTODOBean.getTypeName.
                        TODOBeanGroup beanGroup = TODOBeanGroup.todoBeanToGroup(bean2);
                        List<StoreHouseTODOBean> lastBeans = mapDatas.get(beanGroup);
                        if (lastBeans == null){
                            lastBeans = new ArrayList<>();
                            mapDatas.put(beanGroup,lastBeans);
                        }
                        // indexOf relies on StoreHouseTODOBean.equals, so an entry matches an
                        // earlier one with the same item name, storehouse, create date and create
                        // user.
                        int index = lastBeans.indexOf(bean2);
                        if (index == -1){
                            lastBeans.add(bean2);
                        } else {
                            StoreHouseTODOBean lastBean = lastBeans.get(index);
                            try{
                                // Quantities are parsed as doubles, summed and stored back as
                                // text: "1.5" and "2" give "3.5", while "2" and "3" give "5.0". If
                                // either text is not a number, the error is logged and the
                                // quantity stays as it was. The cost id is still added, so that
                                // entry is confirmed with the rest.
                                double totalNum = Double.parseDouble(lastBean.getItemNum()) + Double.parseDouble(bean2.getItemNum());
                                lastBean.setItemNum(totalNum +"");
                            } catch (NumberFormatException e) {
                                Log.e("TODOSWhConfirmFragment",e.getMessage());
                            }
                            lastBean.addCostId(bean2.getId());
                        }
                    }
                    // Groups are sorted by the ordering their base class defines. The flag passed
                    // last is computed from the raw result count, type 4 entries included, not
                    // from the number of groups.
                    List<TODOBeanGroup> groups = new ArrayList<>(mapDatas.keySet());
                    Collections.sort(groups);
                    loadMoreData(groups, isRefresh(), beans.size() != 0);
                }
            }, throwable -> {
                dismissLoading(true);
                ToastUtils.showShortToast(throwable.getMessage());
            }));
    }

    //分类用的,要覆盖下几个方法
    static class TODOBeanGroup extends TODOBean.TODOBeanGroup{

        /**
         * Copies one entry's shared fields into a new key. Only type, storehouse id, create date
         * and create user id take part in equals and hashCode; the other copied fields are just
         * the values the card shows.
         */
        public static TODOBeanGroup todoBeanToGroup(StoreHouseTODOBean bean){
            TODOBeanGroup group = new TODOBeanGroup();
            group.setFarmId(bean.getFarmId());
            group.setFarmName(bean.getFarmName());
            group.setEventDate(bean.getEventDate());
            group.setContacterName(bean.getContacterName());
            group.setContacterPhone(bean.getContacterPhone());
            group.setStorehouseId(bean.getStorehouseId());
            group.setStorehouseName(bean.getStorehouseName());
            group.setType(bean.getType());
            group.setTypeName(bean.getTypeName());
            group.setCreateDate(bean.getCreateDate());
            group.setCreateUserId(bean.getCreateUserId());
            return group;
        }

        /**
         * Two groups are equal when type, storehouse id, create date and create user id all match.
         * Farm, contact and name fields are ignored, so entries that differ only in those share
         * one card.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            TODOBeanGroup group = (TODOBeanGroup) o;

            if (getType() != group.getType()) return false;
            if (!StringUtils.equals(getStorehouseId(), group.getStorehouseId())) return false;
            if (getCreateDate() != null ? !getCreateDate().equals(group.getCreateDate()) : group.getCreateDate() != null)
                return false;
            return getCreateUserId() != null ? getCreateUserId().equals(group.getCreateUserId()) : group.getCreateUserId() == null;

        }

        @Override
        public int hashCode() {
            // Built from the same four fields that equals compares, which the HashMap lookups in
            // mapDatas need.
            int result = getType();
            result = 31 * result + (getStorehouseId() != null ? getStorehouseId().hashCode() : 0);
            result = 31 * result + (getCreateDate() != null ? getCreateDate().hashCode() : 0);
            result = 31 * result + (getCreateUserId() != null ? getCreateUserId().hashCode() : 0);
            return result;
        }
    }

    /**
     * One displayed item line, which may stand for several server entries whose ids it keeps.
     */
    static class StoreHouseTODOBean extends TODOBean{
        /**
         * Starts with the wrapped entry's id and gains one id for each merged duplicate; submit
         * sends them all.
         */
        private List<Integer> costIds = new ArrayList<>();

        public StoreHouseTODOBean(TODOBean bean) {
            super(bean);
            costIds.add(bean.getId());
        }

        @Override
        public String getTypeName() {
            // Maps type codes 1, 3, 4 and 5 to labels; any other code yields an empty string.
            int type = getType();
            String typeStr = "";
            switch (type) {
                case 1:
                    typeStr = "饲料领用";
                    break;
                case 3:
                    typeStr = "冲销使用饲料";
                    break;
                case 4:
                    typeStr = "使用饲料";
                    break;
                case 5:
                    typeStr = "冲销饲料领用";
                    break;
            }
            return typeStr;
        }

        public void addCostId(int costId){
            costIds.add(costId);
        }

        @Override
        public boolean equals(Object o) {
            // Type is not compared here, but merging only happens inside one group, and every
            // entry in a group has the same type.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            StoreHouseTODOBean that = (StoreHouseTODOBean) o;

            if (getItemName() != null ? !getItemName().equals(that.getItemName()) : that.getItemName() != null)
                return false;
            if (getStorehouseId() != null ? !getStorehouseId().equals(that.getStorehouseId()) : that.getStorehouseId() != null)
                return false;
            if (getCreateDate() != null ? !getCreateDate().equals(that.getCreateDate()) : that.getCreateDate() != null)
                return false;
            return getCreateUserId() != null ? getCreateUserId().equals(that.getCreateUserId()) : that.getCreateUserId() == null;
        }

        @Override
        public int hashCode() {
            // Uses the same four fields as equals, so indexOf and hashing agree.
            int result = getItemName() != null ? getItemName().hashCode() : 0;
            result = 31 * result + (getStorehouseId() != null ? getStorehouseId().hashCode() : 0);
            result = 31 * result + (getCreateDate() != null ? getCreateDate().hashCode() : 0);
            result = 31 * result + (getCreateUserId() != null ? getCreateUserId().hashCode() : 0);
            return result;
        }
    }

    public static class TODOAdapter extends RecyclerView.Adapter<RVViewHolder>{
        /**
         * The two view type values only need to differ from each other.
         */
        private static final int VIEWTYPE_HEAD = 65;
        private static final int VIEWTYPE_ITEM = 66;

        private List<TODOBean> datas = new ArrayList<>();
        private int type;
        /**
         * list must not be null, because addAll is called on it. The adapter fills its own list,
         * so clearing it here leaves the lists in mapDatas untouched.
         */
        public void setDatas(int type,List<StoreHouseTODOBean> list){
            this.type = type;
            this.datas.clear();
            datas.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public RVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == VIEWTYPE_HEAD){
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_todoswhconfirm_head_layout, parent, false);
                return new RVViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_todoswhconfirm_item_layout, parent, false);
                return new RVViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RVViewHolder holder, int position) {
            // Row 0 is the header, so item rows read datas at position - 1: position 3 shows
            // datas.get(2).
            int viewType = getItemViewType(position);
            if (viewType == VIEWTYPE_HEAD){
                holder.setText(R.id.tv_name,getHeadTypeName());
                holder.setText(R.id.tv_num,"总重");
            } else {
                TODOBean bean = datas.get(position - 1);
                holder.setText(R.id.tv_name,bean.getItemName());
                holder.setText(R.id.tv_num,bean.getItemNum()+ StringUtils.nullToEmpty(bean.getUnit()));
            }
        }

        private String getHeadTypeName(){
            // Any type other than 1, 2, 3, 5, 6 and 7 falls back to the veterinary drug and vaccine
            // heading.
            String headTypeName = "兽药疫苗";
            switch (type) {
                case 1:
                case 2:
                case 3:
                case 5:
                case 6:
                case 7:
                    headTypeName = "饲料";
                    break;
            }
            return headTypeName;
        }
        @Override
        public int getItemCount() {
            // One extra row holds the header, so a card with no entries still shows its header.
            return datas.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0){
                return VIEWTYPE_HEAD;
            }
            return VIEWTYPE_ITEM;
        }
    }

}
