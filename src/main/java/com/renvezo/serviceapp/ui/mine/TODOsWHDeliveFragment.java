/*
 * Lists to-do entries awaiting shipment for the warehouse manager and lets the user adjust each
 * row's shipped quantity and date, then confirm one row or all selected rows of a farm. loadTODOs
 * fetches the entries, keeps only type 4, sorts them by farm id and hands them to the base list.
 * bindHolder shows a farm header only on the first row of each farm, and fills a blank actual
 * quantity or date with a default stored back into the bean. Tapping a row body toggles it in
 * mSelectBeans, which the batch button reads. Both submit paths end in batchSubmit, whose success
 * refreshes the list and so clears the selection.
 */
package com.renvezo.serviceapp.ui.mine;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.api.Farm223Factory;
import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.entity.NullObject;
import com.renvezo.serviceapp.entity.TODOBean;
import com.renvezo.serviceapp.ui.base.BaseListFragment;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.utils.TimeUtils;
import com.renvezo.serviceapp.utils.ToastUtils;
import com.renvezo.serviceapp.view.RVViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 待发货(仓库管理员)
 */

public class TODOsWHDeliveFragment extends BaseListFragment<TODOBean> implements RVViewHolder.OnItemClickListener {

    /**
     * Read once in initArguments and sent both as a path argument and in the body of every
     * request.
     */
    private int                loginUserId;
    /**
     * Rows ticked by tapping the row body; the batch button only submits entries from this list
     * whose farm matches the tapped row, and every load empties it.
     */
    private List<TODOBean>     mSelectBeans;

    {
        mSelectBeans = new ArrayList<>();
    }

    @Override
    protected void initArguments(Bundle arguments) {

        // Falls back to -1 when no user id has been stored under this key.
        loginUserId = (int) Hawk.get("Service_user_id", -1);
    }

    @Override
    protected void initRefreshLayout() {

        super.initRefreshLayout();
        // The list is fetched whole in one request, so paging is switched off and only
        // pull-to-refresh reloads it.
        mRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected RVViewHolder createHolder(ViewGroup mParent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_todoswhdelive_item_layout, mParent, false);
        RVViewHolder holder = new RVViewHolder(view);
        // The row body and all four buttons share one listener; onItemClick tells them apart by
        // view id.
        holder.setOnItemClickListener(this::onItemClick);
        holder.setOnClickListener(R.id.tv_delive, this::onItemClick);
        holder.setOnClickListener(R.id.ll_actualnum, this::onItemClick);
        holder.setOnClickListener(R.id.ll_actualdate, this::onItemClick);
        holder.setOnClickListener(R.id.tv_batchdelive, this::onItemClick);
        return holder;
    }

    @Override
    protected void bindHolder(RVViewHolder holder, int position) {

        TODOBean item = mDatas.get(position);
        if (item == null) return;
        TODOBean fitem = null;
        if (position > 0) fitem = mDatas.get(position - 1);
        // Works as grouping only because loadTODOs sorts by farm id, which keeps each farm's rows
        // together; e.g. farm ids 3,3,5 show headers on rows 0 and 2 only.
        if (fitem != null && fitem.getFarmId() == item.getFarmId()) {
            holder.setVisibility(R.id.ll_header, View.GONE);
            holder.setVisibility(R.id.v_header_line, View.GONE);
        } else {
            holder.setVisibility(R.id.ll_header, View.VISIBLE);
            holder.setVisibility(R.id.v_header_line, View.VISIBLE);
        }
        holder.setText(R.id.tv_farmname, StringUtils.nullToEmpty(item.getFarmName()));
        holder.setText(R.id.tv_batch, StringUtils.nullToEmpty(item.getBatchCode()) + " (" + StringUtils.nullToEmpty(item.getBatchName()) + ")");
        holder.setText(R.id.tv_date, item.getEventDate());
        holder.setText(R.id.tv_category, getItemTypeName(item.getType()));
        holder.setText(R.id.tv_name, item.getItemName());
        holder.setText(R.id.tv_num, item.getItemNum());
        // The default is written into the bean, not just the view, so the submit buttons send the
        // quantity the user sees even if it was never edited.
        if (StringUtils.isTrimEmpty(item.getActualNum())) item.setActualNum(item.getItemNum());
        holder.setText(R.id.tv_actualnum, item.getActualNum());
        // A blank date defaults to today, formatted as yyyy-MM-dd.
        if (StringUtils.isTrimEmpty(item.getActualDate())) {
            item.setActualDate(TimeUtils.date2String(new Date(), "yyyy-MM-dd"));
        }
        holder.setText(R.id.tv_delivedate, item.getActualDate());
        // The flag reflects mSelectBeans, so notifyItemChanged after a toggle is enough to redraw
        // it.
        holder.setSelected(R.id.iv_flag, mSelectBeans.contains(item));
    }

    @Override
    public void onItemClick(View view, int position) {

        if (view.getId() == R.id.ll_actualnum) {
            changeActualNum(position);
        } else if (view.getId() == R.id.ll_actualdate) {
            changeActualDate(position);
        } else if (view.getId() == R.id.tv_delive) {
            // Single delivery sends this row alone, whether or not it is selected.
            TODOBean item = mDatas.get(position);
            List<TODORequest> list = new ArrayList<>();
            list.add(new TODORequest(item.getId(), item.getActualDate(), item.getActualNum()));
            batchSubmit(list);
        } else if (view.getId() == R.id.tv_batchdelive) {
            // Batch delivery ignores selected rows from other farms; with nothing selected for
            // this farm the list is empty and batchSubmit only shows a toast.
            TODOBean item = mDatas.get(position);
            List<TODORequest> list = new ArrayList<>();
            for (TODOBean bean : mSelectBeans) {
                if (bean.getFarmId() == item.getFarmId()) {
                    list.add(new TODORequest(bean.getId(), bean.getActualDate(), bean.getActualNum()));
                }
            }
            batchSubmit(list);
        } else {
            // Any other click, i.e. the row body, toggles the row's selection.
            TODOBean item = mDatas.get(position);
            if (mSelectBeans.contains(item)) {
                mSelectBeans.remove(item);
            } else {
                mSelectBeans.add(item);
            }
            mAdapter.notifyItemChanged(position);
        }
    }

    private void changeActualDate(int position) {

        // Parses the row's current date so the picker opens on it.
        long date = TimeUtils.string2Millis(mDatas.get(position).getActualDate(), "yyyy-MM-dd");
        DatePicker picker = new DatePicker(getActivity());
        // Dates from 1960-01-01 up to today can be picked.
        picker.setRangeStart(1960, 1, 1);
        Calendar c = Calendar.getInstance();
        // Calendar months are 0-based while the picker's are 1-based, hence the +1 here and on the
        // selected item.
        picker.setRangeEnd(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
        c.setTimeInMillis(date);
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> {

            // The picked date is stored without zero padding, so month 3 day 7 gives "-3-7" rather
            // than "-03-07".
            mDatas.get(position).setActualDate(year + "-" + month + "-" + day);
            mAdapter.notifyItemChanged(position);
        });
        picker.show();

    }

    private void changeActualNum(int position) {

        TODOBean item = mDatas.get(position);
        // The dialog shows the applied quantity read-only and the current actual quantity in an
        // editable field, with fixed unit labels.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_todos_whdelive_num, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
                .setCancelable(true).setView(view).create();
        ((TextView) view.findViewById(R.id.tv_unit)).setText("公斤");
        ((TextView) view.findViewById(R.id.tv_actualunit)).setText("公斤");
        ((TextView) view.findViewById(R.id.tv_apply_num)).setText(item.getItemNum());
        ((TextView) view.findViewById(R.id.et_send_num)).setText(item.getActualNum());
        EditText editText = (EditText) view.findViewById(R.id.et_send_num);
        view.findViewById(R.id.tv_save).setOnClickListener(saveView -> {

            // Blank or all-space input is rejected with a toast and the dialog stays open;
            // otherwise the trimmed text is stored and the row redrawn.
            if (StringUtils.isTrimEmpty(editText.getText().toString())) {
                ToastUtils.showShortToast("请输入发货数量");
            } else {
                item.setActualNum(editText.getText().toString().trim());
                mAdapter.notifyItemChanged(position);
                dialog
                        .dismiss();
            }
        });
        if (!dialog.isShowing()) dialog.show();
    }

    private void batchSubmit(List<TODORequest> list) {

        // Empty input sends no request and only prompts the user to choose something.
        if (list == null || list.size() == 0) {
            ToastUtils.showShortToast("请选择需要发货的饲料");
            return;
        }
        // The request body carries the id, date and quantity entries under "params" and repeats
        // the user id.
        Map<String, Object> map = new HashMap<>();
        map.put("params", list);
        map.put("loginUserId", loginUserId);
        addSubscirbe(Farm223Factory.getFarmApi().feedConsumeMultiConfirmApply(loginUserId, map).compose
                (SchedulersCompat.applyIoSchedulers()).compose(RxResultHelper.handleResult()).doOnSubscribe
                (new Action0() {

                    @Override
                    public void call() {

                        // The loading indicator appears when the request is subscribed and is
                        // dismissed on both success and error.
                        showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<NullObject>() {

            @Override
            public void call(NullObject document) {

                dismissLoading(true);
                // Posts an event so other screens showing the to-do count can update, then reloads
                // this list so confirmed rows drop out.
                RxBus.get().post("RefreshMineTODONum", "");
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

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

        // The page counters are kept for the base list's refresh state; loadTODOs itself sends no
        // page number.
        mPageNo = 0;
        loadTODOs();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

        mPageNo += 1;
        loadTODOs();
    }

    private void loadTODOs() {

        // Passes null as the second argument and receives the whole list at once.
        addSubscirbe(Farm223Factory.getFarmApi().todoListByStorehouseManager(loginUserId, null).compose
                (SchedulersCompat.applyIoSchedulers()).compose(RxResultHelper.handleResult()).subscribe(list -> {

            // Selection is cleared on every load because the row objects are replaced.
            mSelectBeans.clear();
            if (list == null) list = new ArrayList<>();
            for (Iterator<TODOBean> it = list.iterator(); it.hasNext(); ) {
                TODOBean next = it.next();
                // Keeps only type 4 entries; every other type is removed in place through the
                // iterator.
                if (next.getType() != 4) {
                    it.remove();
                }
            }
            // Sorting by farm id puts each farm's rows next to each other, which bindHolder needs
            // to draw one header per farm.
            Collections.sort(list, new Comparator<TODOBean>() {

                @Override
                public int compare(TODOBean o1, TODOBean o2) {

                    return o1.getFarmId() - o2.getFarmId();
                }
            });
            // Reports more data whenever the list is non-empty.
            loadMoreData(list, isRefresh(), list == null ? false : (list.size() == 0 ? false : true));
        }, throwable -> {

            dismissLoading(true);
            ToastUtils.showShortToast(throwable.getMessage());
        }));
    }

    /**
     * Maps type codes 1, 3, 4 and 5 to their labels and any other code to an empty string; since
     * only type 4 survives loading, rows always show the type 4 label.
     */
    public String getItemTypeName(int type) {

        switch (type) {
            case 1:
                return "饲料领用";
            case 3:
                return "冲销使用饲料";
            case 4:
                return "使用饲料";
            case 5:
                return "冲销饲料领用";
            default:
        }
        return "";
    }


    /**
     * One entry of the confirm request: the to-do id with the actual date and quantity taken from
     * the row at submit time.
     */
    private static class TODORequest {
        private int id;
        private String date;
        private String num;

        public TODORequest(int id, String date, String num) {

            this.id = id;
            this.date = date;
            this.num = num;
        }

        public int getId() {

            return id;
        }

        public void setId(int id) {

            this.id = id;
        }

        public String getDate() {

            return date;
        }

        public void setDate(String date) {

            this.date = date;
        }

        public String getNum() {

            return num;
        }

        public void setNum(String num) {

            this.num = num;
        }
    }
}
