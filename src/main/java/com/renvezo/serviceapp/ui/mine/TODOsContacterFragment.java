package com.renvezo.serviceapp.ui.mine;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.api.Farm300Factory;
import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.entity.TODOBean;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.ui.base.BaseListFragment;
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

public class TODOsContacterFragment extends BaseListFragment<TODOBean.TODOBeanGroup> implements RVViewHolder.OnItemClickListener {
    /**
     * Read from Hawk in initArguments; it is -1 when no id is stored, and it is sent unchanged
     * with every list request.
     */
    private int loginUserId;
    private Map<TODOBean.TODOBeanGroup,List<TODOBean>> mapDatas=new HashMap<>();

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        loginUserId = Hawk.get("Service_user_id", -1);
    }

    @Override
    protected void initRefreshLayout() {
        super.initRefreshLayout();
        // Only refresh is enabled, and onRefresh always requests page zero, so this list never
        // pages.
        mRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected RVViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_todoscontacter_layout, parent, false);
        RVViewHolder vh = new RVViewHolder(v);
        // A tap on tv_pass reports the card position to onItemClick, which opens the contact
        // dialog.
        vh.setOnClickListener(R.id.tv_pass, this);
        return vh;
    }

    @Override
    protected void bindHolder(RVViewHolder holder, int position) {
        TODOBean.TODOBeanGroup item = mDatas.get(position);
        holder.setText(R.id.tv_farmname, StringUtils.nullToEmpty(item.getFarmName()));
        holder.setText(R.id.tv_date, item.getEventDate());
        holder.setText(R.id.tv_itemname, item.getTypeName());

        // The nested list keeps its adapter across rebinds: the adapter is created once per
        // recycled card, and later binds only swap its data.
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new TODOAdapter();
            // Vertical scrolling is turned off so the nested list does not scroll by itself inside
            // the outer list's card.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerView.setAdapter(adapter);
        }
        TODOAdapter todoAdapter = (TODOAdapter) adapter;
        // The group itself is the lookup key, so the card shows exactly the bucket built for it
        // during the last load.
        todoAdapter.setDatas(item.getType(), mapDatas.get(item));
    }

    @Override
    public void onItemClick(View view, int position) {
        TODOBean.TODOBeanGroup item = mDatas.get(position);
        showContactInfo(item.getContacterName(), item.getContacterPhone());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPageNo = 0; // 初始化为第一页
        loadTODOs();
    }

    /**
     * Fetches the to-do list on the IO scheduler, then rebuilds both the grouped map and the card
     * list from the result.
     */
    private void loadTODOs() {
        addSubscirbe(Farm300Factory.getFarmApi().contacterTodoListByCharger(loginUserId, mPageNo)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.<List<TODOBean>>handleResult())
                .subscribe(new Action1<List<TODOBean>>() {
                    @Override
                    public void call(List<TODOBean> items) {
                        // A null result is treated as an empty list, so the map is cleared, a
                        // count of zero is posted and the base list gets no groups.
                        if (items == null) {
                            items = new ArrayList<>();
                        }
                        // Cleared before regrouping so that groups from the previous load do not
                        // survive a refresh.
                        mapDatas.clear();
                        for (TODOBean todoBean : items) {
                            TODOBean.TODOBeanGroup group = TODOBean.TODOBeanGroup.todoBeanToGroup(todoBean);
                            List<TODOBean> todoBeans = mapDatas.get(group);
                            if(todoBeans==null){
                                todoBeans=new ArrayList<>();
                                mapDatas.put(group,todoBeans);
                            }
                            todoBeans.add(todoBean);
                        }
                        CommonItemEvent<Integer> itemEvent = new CommonItemEvent<>();
                        // Counts raw entries, not groups: five entries falling into two groups
                        // post 5, while the list shows two cards.
                        itemEvent.event = items.size();
                        RxBus.get().post("rb_raising_todo_count", itemEvent);
                        List<TODOBean.TODOBeanGroup> datas=new ArrayList<>(mapDatas.keySet());
                        Collections.sort(datas);
                        for (Map.Entry<TODOBean.TODOBeanGroup,List<TODOBean>> entry:mapDatas.entrySet()){
                            Collections.sort(entry.getValue());
                        }
                        // The last argument is false only when the server returned no entries.
                        loadMoreData(datas, isRefresh(), items.size() != 0);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure only the loading state closes and the message is toasted;
                        // mapDatas and the list keep their previous content.
                        dismissLoading(true);
                        ToastUtils.showShortToast(throwable.getMessage());
                    }
                }));
    }

    /**
     * Views of the contact dialog, kept so that later calls only refill the texts instead of
     * inflating the layout again.
     */
    private TextView tvName;
    private TextView tvPhone;
    private AlertDialog mAlertDialog;

    /**
     * Builds the dialog on first use and reuses it afterwards. A null name or phone shows as empty
     * text, and show is skipped while the dialog is up, so a second tap only updates the texts.
     */
    public void showContactInfo(String name, String phone) {
        if (mAlertDialog == null) {
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.lg_contact_content, null);
            tvName = dialogView.findViewById(R.id.tv_name);
            tvPhone = dialogView.findViewById(R.id.tv_phone);
            Button btnTitle = dialogView.findViewById(R.id.btn_title);
            btnTitle.setText("确定");
            mAlertDialog = new AlertDialog.Builder(mContext, R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
                    .setCancelable(true)
                    .setView(dialogView)
                    .create();
            // The button only closes the dialog; because the dialog is cancelable, back or a tap
            // outside also closes it.
            btnTitle.setOnClickListener(v -> {
                if (mAlertDialog == null) return;
                mAlertDialog.dismiss();
            });
        }

        tvName.setText(StringUtils.nullToEmpty(name));
        tvPhone.setText(StringUtils.nullToEmpty(phone));
        if (!mAlertDialog.isShowing()) mAlertDialog.show();
    }

    /**
     * Nested adapter for one card: row 0 is a header whose labels depend on the card's type code,
     * and each later row shows one entry.
     */
    public static class TODOAdapter extends RecyclerView.Adapter<RVViewHolder> {
        private static final int VIEWTYPE_HEAD = 0x41;
        /**
         * One above the header constant, so the two view types never collide.
         */
        private static final int VIEWTYPE_ITEM = VIEWTYPE_HEAD + 1;
        private int type;
        private List<TODOBean> datas = new ArrayList<>();

        /**
         * Copies the given entries into the adapter's own list and replaces the type with them,
         * then redraws every row.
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
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_todoscharger_head_layout, parent, false);
                RVViewHolder vh = new RVViewHolder(v);
                return vh;
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_todoscharger_item_layout, parent, false);
                RVViewHolder vh = new RVViewHolder(v);
                return vh;
            }
        }

        @Override
        public void onBindViewHolder(RVViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            // Types 10, 11 and 12 hide the name column and its divider in the header and in every
            // entry row. All other types show them again, which also resets views recycled from a
            // card of another type.
            if(type==10||type==11||type==12){
                holder.setVisibility(R.id.tv_name,View.GONE);
                holder.setVisibility(R.id.v_line,View.GONE);
            }else{
                holder.setVisibility(R.id.tv_name,View.VISIBLE);
                holder.setVisibility(R.id.v_line,View.VISIBLE);
            }
            if (viewType == VIEWTYPE_HEAD) {
                holder.setText(R.id.tv_name, getHeadTypeName());
                holder.setText(R.id.tv_num, getHeadTypeUnitName());
            } else {
                // Shifted by one because row 0 is the header: row 3 shows datas.get(2).
                TODOBean item = datas.get(position - 1);
                // Shows the batch code followed by the name in parentheses; nulls become empty
                // text, so a missing name leaves empty parentheses.
                holder.setText(R.id.tv_batch, StringUtils.nullToEmpty(item.getBatchCode())+"("+StringUtils.nullToEmpty(item.getBatchName())+")");
                holder.setText(R.id.tv_name, item.getItemName());
                holder.setText(R.id.tv_num, item.getItemNum() + StringUtils.nullToEmpty(item.getUnit()));
            }
        }

        /**
         * Groups the type codes into header titles; an unknown code gives an empty title.
         */
        private String getHeadTypeName(){
            switch (type){
                case 1:
                case 2:
                case 5:
                case 6:
                case 7:
                    return "饲料";
                case 3:
                case 4:
                case 8:
                case 9:
                    return "兽药疫苗";
                case 10:
                case 11:
                    return "死猪";
                case 12:
                    return "进猪";
                default:
                    return "";
            }
        }

        /**
         * Types 1, 2, 5, 6 and 7 get the first unit heading; every other code, unknown ones
         * included, gets the second.
         */
        private String getHeadTypeUnitName(){
            switch (type){
                case 1:
                case 2:
                case 5:
                case 6:
                case 7:
                    return "总重";
                default:
                    return "数量";
            }
        }

        @Override
        public int getItemCount() {
            // Plus one for the header, so an empty group still shows a single header row.
            return datas.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return VIEWTYPE_HEAD;
            } else {
                return VIEWTYPE_ITEM;
            }
        }
    }

}
