package com.renvezo.serviceapp.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.api.Farm223Factory;
import com.renvezo.serviceapp.api.Farm300Factory;
import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.entity.TODOBean;
import com.renvezo.serviceapp.ui.base.BaseListFragment;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.utils.ToastUtils;
import com.renvezo.serviceapp.view.RVViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 管理员的待办
 */
public class TODOsChargerFragment extends BaseListFragment<TODOBean.TODOBeanGroup> implements RVViewHolder.OnItemClickListener {
    /**
     * Read from Hawk key "Service_user_id"; it is -1 when nothing is stored and is sent with every
     * request.
     */
    private int loginUserId;
    /**
     * Rebuilt on each load; bindHolder and submit look up a row's entries here by the same group
     * object that sits in mDatas.
     */
    private Map<TODOBean.TODOBeanGroup, List<TODOBean>> mapDatas = new HashMap<>();

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Pairs with the unregister in onDestroy so refreshTODONum receives events only while the
        // fragment lives.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initArguments(Bundle arguments) {
        loginUserId = Hawk.get("Service_user_id", -1);
    }

    @Override
    protected void initRefreshLayout() {
        super.initRefreshLayout();
        // Load-more is off, so every load is a refresh from page 0.
        mRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected RVViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_todoscharger_layout, parent, false);
        RVViewHolder holder = new RVViewHolder(view);
        // Only the tv_pass button is clickable; its taps arrive in onItemClick with the row
        // position.
        holder.setOnClickListener(R.id.tv_pass, this);
        return holder;
    }

    @Override
    protected void bindHolder(RVViewHolder holder, int position) {
        TODOBean.TODOBeanGroup group = mDatas.get(position);
        holder.setText(R.id.tv_farmname, StringUtils.nullToEmpty(group.getFarmName()));
        holder.setText(R.id.tv_date, group.getEventDate());
        holder.setText(R.id.tv_itemname, group.getTypeName());
        RecyclerView rv = (RecyclerView) holder.getView(R.id.recycler_view);
        // A recycled row keeps its inner RecyclerView, so the adapter and layout manager are
        // created once per row view and then reused on rebinding.
        RecyclerView.Adapter adapter = rv.getAdapter();
        if (adapter == null) {
            adapter = new TODOAdapter();
            rv.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    // Disables vertical scrolling so the inner list does not scroll on its own
                    // inside the outer list.
                    return false;
                }
            });
            rv.setAdapter(adapter);
        }
        // Death groups (types 10 and 11) label the button as a details link because submit opens a
        // screen for them instead of confirming.
        if (group.getType() == 10 || group.getType() == 11) {
            holder.setText(R.id.tv_pass, "详情");
        } else {
            holder.setText(R.id.tv_pass, "通过");
        }
        ((TODOAdapter) adapter).setDatas(group.getType(), mapDatas.get(group));
    }

    @Override
    public void onItemClick(View view, int position) {
        submit(mDatas.get(position));
    }

    /**
     * Resets to page 0 because load-more is disabled and each load replaces the whole list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageNo = 0;
        loadTODOs();
    }

    /**
     * Does nothing for a group with no entries. The ids are joined with commas, for example ids 12
     * and 15 become "12,15," and then "12,15" after the trailing comma is removed.
     */
    private void submit(TODOBean.TODOBeanGroup group) {
        List<TODOBean> list = mapDatas.get(group);
        if (list == null || list.size() == 0) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (TODOBean todo : list) {
            builder.append(todo.getId());
            builder.append(",");
        }
        String costIdStr = builder.toString();
        if (costIdStr.endsWith(",")) {
            costIdStr = costIdStr.substring(0, costIdStr.length() - 1);
        }
        // Types 1 and 2 go to the feed confirm, 3 and 4 to the drug confirm, 10 and 11 open the
        // death detail screen, and 12 goes to the entrance confirm. Any other type does nothing.
        if (group.getType() == 1 || group.getType() == 2) {
            submitFeed(costIdStr);
        } else if (group.getType() == 3 || group.getType() == 4) {
            submitDrug(costIdStr);
        } else if (group.getType() == 10 || group.getType() == 11) {
            try {
                // A group of several deaths opens its first one; once that is confirmed the list
                // reloads and the next one can be opened.
                int id = Integer.parseInt(costIdStr.split(",")[0]);
                Bundle bundle = new Bundle();
                bundle.putInt("ID", id);
                AppUtils.jump(mContext, TODODeathDetailsActivity.class, bundle);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (group.getType() == 12) {
            submitEntrance(costIdStr);
        }
    }

    private void submitFeed(String costIdStr) {
        showLoading();
        // The IO schedulers are applied before handleResult, and the subscription is passed to
        // addSubscirbe so that it is tracked by the base fragment.
        addSubscirbe(Farm223Factory.getFarmApi().costFeedMultiConfirmInApp(loginUserId, costIdStr)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Action1<Object>() {
                               @Override
                               public void call(Object result) {
                                   ToastUtils.showShortToast("提交成功");
                                   dismissLoading(true);
                                   //刷新待办个数
                                   RxBus.get().post("RefreshMineTODONum", "");
                                   // Reloads this list directly; the RxBus post above also reaches
                                   // refreshTODONum and other subscribers of that tag.
                                   mRefreshLayout.autoRefresh();
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                dismissLoading(true);
                                ToastUtils.showShortToast(throwable.getMessage());
                            }
                        }));
    }

    private void submitEntrance(String costIdStr) {
        showLoading();
        // Unlike the feed and drug calls, this endpoint takes the id string first and the user id
        // second.
        addSubscirbe(Farm300Factory.getFarmApi().pigEventEntranceConfirmInAp(costIdStr, loginUserId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Action1<Object>() {
                               @Override
                               public void call(Object result) {
                                   ToastUtils.showShortToast("提交成功");
                                   dismissLoading(true);
                                   //刷新待办个数
                                   RxBus.get().post("RefreshMineTODONum", "");
                                   mRefreshLayout.autoRefresh();
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                dismissLoading(true);
                                ToastUtils.showShortToast(throwable.getMessage());
                            }
                        }));
    }

    private void submitDrug(String costIdStr) {
        showLoading();
        addSubscirbe(Farm223Factory.getFarmApi().costDrugMultiConfirmInApp(loginUserId, costIdStr)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Action1<Object>() {
                               @Override
                               public void call(Object result) {
                                   ToastUtils.showShortToast("提交成功");
                                   dismissLoading(true);
                                   //刷新待办个数
                                   RxBus.get().post("RefreshMineTODONum", "");
                                   mRefreshLayout.autoRefresh();
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                dismissLoading(true);
                                ToastUtils.showShortToast(throwable.getMessage());
                            }
                        }));
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("RefreshMineTODONum")
            }
    )
    public void refreshTODONum(String str) {
        // Runs on the main thread for any "RefreshMineTODONum" post, including this fragment's own
        // posts after a confirm.
        mRefreshLayout.autoRefresh();
    }

    private void loadTODOs() {
        addSubscirbe(Farm300Factory.getFarmApi().todoListByCharger(loginUserId, mPageNo)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.<List<TODOBean>>handleResult())
                .subscribe(new Action1<List<TODOBean>>() {
                    @Override
                    public void call(List<TODOBean> todoBeen) {
                        // A null response is treated as an empty list, so the groups below end up
                        // empty and no entries are shown.
                        if (todoBeen == null) {
                            todoBeen = new ArrayList<>();
                        }
                        // Cleared before regrouping so that groups from an earlier load do not
                        // linger.
                        mapDatas.clear();
                        for (TODOBean todo : todoBeen) {
                            TODOBean.TODOBeanGroup group = TODOBean.TODOBeanGroup.todoBeanToGroup(todo);
                            // Entries whose derived groups are equal share one bucket; the first
                            // entry of a group creates the bucket.
                            List<TODOBean> childList = mapDatas.get(group);
                            if (childList == null) {
                                childList = new ArrayList<>();
                                mapDatas.put(group, childList);
                            }
                            childList.add(todo);
                        }
                        List<TODOBean.TODOBeanGroup> groups = new ArrayList<>(mapDatas.keySet());
                        // The groups and each bucket are sorted by their own natural ordering, so
                        // the row order and the order inside a row do not depend on the HashMap.
                        Collections.sort(groups);
                        for (Map.Entry<TODOBean.TODOBeanGroup, List<TODOBean>> entry : mapDatas.entrySet()) {
                            Collections.sort(entry.getValue());
                        }
                        // The last argument is true only when the server returned at least one
                        // entry.
                        loadMoreData(groups, isRefresh(), todoBeen.size() != 0);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissLoading(true);
                        ToastUtils.showShortToast(throwable.getMessage());
                    }
                }));
    }

    /**
     * Inner list for one group: row 0 is a header named after the group type, and each later row
     * is one entry.
     */
    public static class TODOAdapter extends RecyclerView.Adapter<RVViewHolder> {
        /**
         * The two constants only need to differ; onCreateViewHolder picks the header or the item
         * layout by comparing against them.
         */
        private static final int VIEWTYPE_HEAD = 0x41;
        private static final int VIEWTYPE_ITEM = 0x42;

        private int type;
        private List<TODOBean> datas = new ArrayList<>();

        /**
         * Copies the given list into its own list, so later changes to the caller's list do not
         * affect the adapter. The argument must not be null, because addAll would throw.
         */
        public void setDatas(int type, List<TODOBean> datas) {
            this.type = type;
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }

        @Override
        public RVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == VIEWTYPE_HEAD) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_todoscharger_head_layout, parent, false);
                return new RVViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_todoscharger_item_layout, parent, false);
                return new RVViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RVViewHolder holder, int position) {
            int itemViewType = getItemViewType(position);
            // Types 10, 11 and 12 hide tv_name and v_line in the header and in every item row
            // alike.
            if (type == 10 || type == 11 || type == 12) {
                holder.setVisibility(R.id.tv_name, View.GONE);
                holder.setVisibility(R.id.v_line, View.GONE);
            } else {
                holder.setVisibility(R.id.tv_name, View.VISIBLE);
                holder.setVisibility(R.id.v_line, View.VISIBLE);
            }
            if (itemViewType == VIEWTYPE_HEAD) {
                holder.setText(R.id.tv_name, getHeadTypeName());
                holder.setText(R.id.tv_num, getHeadTypeUnitName());
            } else {
                // Position 0 is the header, so an item at position p shows datas.get(p - 1); with
                // two entries, positions 1 and 2 show indexes 0 and 1.
                TODOBean todo = datas.get(position-1);
                holder.setText(R.id.tv_batch, StringUtils.nullToEmpty(todo.getBatchCode()) + "(" + StringUtils.nullToEmpty(todo.getBatchName()) + ")");
                holder.setText(R.id.tv_name, todo.getItemName());
                holder.setText(R.id.tv_num, todo.getItemNum()+StringUtils.nullToEmpty(todo.getUnit()));
            }
        }

        /**
         * Returns an empty string for any type not listed, which leaves the header name blank.
         */
        private String getHeadTypeName() {
            switch (type) {
                case 1:
                case 2:
                    return "饲料";
                case 3:
                case 4:
                    return "兽药疫苗";
                case 12:
                    return "进猪";
                case 10:
                case 11:
                    return "死猪";
            }
            return "";
        }

        /**
         * Types 1, 2, 5, 6 and 7 get the weight label; every other type falls through to the
         * quantity label.
         */
        private String getHeadTypeUnitName() {
            switch (type) {
                case 1:
                case 2:
                case 5:
                case 6:
                case 7:
                    return "总重";
            }
            return "数量";
        }

        @Override
        public int getItemCount() {
            // One extra row for the header, so an empty list still shows its header and the count
            // is never zero.
            return datas.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? VIEWTYPE_HEAD : VIEWTYPE_ITEM;
        }
    }
}
