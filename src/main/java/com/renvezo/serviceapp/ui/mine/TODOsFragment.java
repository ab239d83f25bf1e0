/*
 * Shows a list of single to-do entries and lets the user act on each one through the button in its
 * row. Both the row text and the button's action depend on two values: the to-do type passed
 * through newInstance and the user type stored in Hawk. In to-do type 1 the button dials the
 * entry's contact. Otherwise, user type 7 goes through chargerSubmit and every other user type
 * through managerSubmit, and each of these picks an API call by the entry's type code. Every
 * successful submit posts a refresh event on the RxBus and triggers the refresh layout's auto
 * refresh.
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
import com.renvezo.serviceapp.entity.FeedConsume;
import com.renvezo.serviceapp.entity.NullObject;
import com.renvezo.serviceapp.entity.TODOBean;
import com.renvezo.serviceapp.ui.base.BaseListFragment;
import com.renvezo.serviceapp.utils.PhoneUtils;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.utils.TimeUtils;
import com.renvezo.serviceapp.utils.ToastUtils;
import com.renvezo.serviceapp.view.RVViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Calendar;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class TODOsFragment extends BaseListFragment<TODOBean> implements RVViewHolder.OnItemClickListener {
    /**
     * Stays -1 until initArguments reads it; the value 1 switches row buttons to dialling the
     * contact.
     */
    private int mTodoType = -1;
    /**
     * Stays 0 when Hawk holds no user type. The values 1 and 7 pick different row labels, and 7
     * also sends clicks to chargerSubmit.
     */
    private int mUserType;
    private int loginUserId;

    /**
     * Stores the to-do type under the same key that initArguments reads back.
     */
    public static TODOsFragment newInstance(int todoType) {
        Bundle args = new Bundle();
        args.putInt("todo_type", todoType);
        TODOsFragment fragment = new TODOsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public TODOsFragment() {
        // Created here because the field has no initializer and the send dialog reads it.
        mCalendar = Calendar.getInstance();
    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        // Falls back to -1 when the key is absent, which gives the submit behaviour instead of
        // dialling.
        mTodoType = savedInstanceState.getInt("todo_type", -1);
        Integer user_type = Hawk.get("user_type");
        if (user_type != null) {
            mUserType = user_type;
        }
        // -1 when no id is stored; it is sent with every submit request.
        loginUserId = Hawk.get("Service_user_id", -1);
    }

    @Override
    protected RVViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_todos_layout, parent, false);
        RVViewHolder vh = new RVViewHolder(v);
        // Only the button is clickable; onItemClick takes the bean from the button's tag, not from
        // the position.
        vh.setOnClickListener(R.id.todo_tv_pass, this);
        return vh;
    }

    @Override
    protected void bindHolder(RVViewHolder holder, int position) {
        TODOBean item = mDatas.get(position);

        holder.setText(R.id.todo_tv_batchcode, StringUtils.nullToEmpty(item.getBatchCode()) + " (" + StringUtils.nullToEmpty(item.getBatchName()) + ")");
        holder.setText(R.id.todo_tv_createtime, item.getEventDate());

        String itemName;
        // User type 1 maps codes 1 to 9 to action labels, while user type 7 maps only 1, 3, 4 and
        // 5, so the same code can read differently. For example, code 3 gets one label under type
        // 1 and another under type 7. Unlisted codes give an empty label, which leaves two spaces
        // before the item name.
        if (mUserType == 1) {
            String feedDrugName = item.getType() == 1 ? "饲料领用" : item.getType() == 2 ? "饲料退货" : item.getType() == 3 ? "兽药领用" : item.getType() == 4 ? "兽药退货" : item.getType() == 5 ? "使用饲料" : item.getType() == 6 ? "冲销饲料领用" : item.getType() == 7 ? "冲销饲料退货" : item.getType() == 8 ? "冲销兽药领用" : item.getType() == 9 ? "冲销兽药退货" : "";
            itemName = feedDrugName + "  " + item.getItemName();
        } else if(mUserType == 7) {
            String feedDrugName = item.getType() == 1 ? "饲料领用" : item.getType() == 3 ?
                    "冲销使用饲料" : item.getType() == 4 ? "使用饲料" : item.getType() == 5 ? "冲销饲料领用" : "";
            itemName = feedDrugName + "  " + item.getItemName();
        } else {
            itemName = "  " + item.getItemName();
        }

        holder.setText(R.id.todo_tv_itemname, itemName);
        // A weight unit is appended to every row for user type 7; otherwise it is appended only
        // for codes 1, 2, 5, 6 and 7, and other rows show the bare number.
        if (mUserType == 7 || item.getType() == 1 || item.getType() == 2 || item.getType() == 5 || item.getType() == 6 || item.getType() == 7) {
            holder.setText(R.id.todo_tv_itemnum, item.getItemNum() + " 公斤");
        } else {
            holder.setText(R.id.todo_tv_itemnum, item.getItemNum());
        }
        // Tags the button with its bean so the click handler acts on the bean itself.
        holder.setDefaultTag(R.id.todo_tv_pass, item);
        // The button text follows the same branches that onItemClick takes. It shows a notify
        // label for to-do type 1 and a ship label for user type 7 with code 4, which opens the
        // send dialog. Everything else shows a pass label.
        if (mTodoType == 1) {
            holder.setText(R.id.todo_tv_pass, "通知养户");
        } else if (mUserType == 7) {
            if (item.getType() == 4) {
                holder.setText(R.id.todo_tv_pass, "发货");
            } else {
                holder.setText(R.id.todo_tv_pass, "通过");
            }
        } else {
            holder.setText(R.id.todo_tv_pass, "通过");
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Object obj = view.getTag(R.id.view_key_tag);
        // The instanceof test also rejects a missing tag, so a button without a bean does nothing.
        if (obj != null && obj instanceof TODOBean) {
            if (mTodoType == 1) {
                // Dials the entry's contact phone directly; no request is sent in this mode.
                PhoneUtils.dial(((TODOBean) obj).getContacterPhone());
            } else {
                if (mUserType == 7) {
                    chargerSubmit((TODOBean) obj);
                } else {
                    managerSubmit((TODOBean) obj);
                }
            }
        }
    }

    /**
     * Codes 1 and 5 confirm a feed cost and code 3 confirms a feed-consumption reserve. Code 4
     * opens a dialog that asks for a send quantity and date before confirming, and any other code
     * is ignored.
     */
    private void chargerSubmit(final TODOBean item) {
        if (item.getType() == 1 || item.getType() == 5) {
            addSubscirbe(Farm223Factory.getFarmApi().costFeedConfirmInApp(item.getId(), loginUserId)
                    .compose(SchedulersCompat.applyIoSchedulers())
                    .compose(RxResultHelper.<NullObject>handleResult())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Runs when the subscription starts; the subscribeOn(mainThread)
                            // placed below doOnSubscribe makes that start, and so this call,
                            // happen on the main thread.
                            showLoading();
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<NullObject>() {
                        @Override
                        public void call(NullObject nullObject) {
                            dismissLoading(true);
                            // Notifies RxBus listeners of this tag, then triggers the refresh
                            // layout so the list refreshes.
                            RxBus.get().post("RefreshMineTODONum", "");
                            mRefreshLayout.autoRefresh();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // On failure only the loading state closes and the message is toasted;
                            // no refresh is triggered.
                            dismissLoading(true);
                            ToastUtils.showShortToast(throwable.getMessage());

                        }
                    }));
        } else if (item.getType() == 3) {
            // Same flow as the feed-cost branch, but this call yields a FeedConsume, which the
            // success handler does not read.
            addSubscirbe(Farm223Factory.getFarmApi().pigEventFeedConsumeConfirmReserve(item.getId(), loginUserId)
                    .compose(SchedulersCompat.applyIoSchedulers())
                    .compose(RxResultHelper.<FeedConsume>handleResult())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            showLoading();
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<FeedConsume>() {
                        @Override
                        public void call(FeedConsume feedConsume) {
                            dismissLoading(true);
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
        } else if (item.getType() == 4) {
            // A new dialog is built on each tap, so its fields always start from this entry's
            // values.
            View mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_todos_feed, null);
            final AlertDialog mAlertDialog = new AlertDialog.Builder(mContext, R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
                    .setCancelable(true)
                    .setView(mDialogView)
                    .create();

            final TextView tvApplyNum = mDialogView.findViewById(R.id.tv_apply_num);
            final EditText etSendNum = mDialogView.findViewById(R.id.et_send_num);
            final TextView tvDate = mDialogView.findViewById(R.id.tv_send_date);
            // Prefilled from mCalendar, so it shows the current day on first use and the last
            // picked date after that.
            tvDate.setText(TimeUtils.millis2String(mCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            // The requested amount is shown with the weight unit for reference; the amount to send
            // is typed separately.
            tvApplyNum.setText(item.getItemNum() + " 公斤");

            tvDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePicker picker = new DatePicker(getActivity());
                    picker.setRangeStart(1960, 1, 1);//开始范围
                    Calendar today = Calendar.getInstance();
                    // Picker months are 1-based and Calendar months are 0-based, hence the +1 here
                    // and the -1 when a date is picked: picker month 3 is stored as Calendar.MONTH
                    // 2. The range ends at the current day, so future dates cannot be picked.
                    picker.setRangeEnd(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
                    picker.setSelectedItem(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DAY_OF_MONTH));

                    picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            mCalendar.set(Calendar.YEAR, Integer.valueOf(year));
                            mCalendar.set(Calendar.MONTH, Integer.valueOf(month) - 1);
                            mCalendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(day));
                            // Shows the picker's strings as given; the request formats mCalendar
                            // itself, so it does not depend on this text.
                            tvDate.setText(year + "-" + month + "-" + day);
                        }
                    });
                    picker.show();
                }
            });

            mDialogView.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Whitespace-only input is rejected before any request; other text is sent
                    // exactly as typed.
                    if (StringUtils.isTrimEmpty(etSendNum.getText().toString())) {
                        ToastUtils.showShortToast("请输入发货数量");
                        return;
                    }
                    // Each tap on save starts its own request, which is registered through
                    // addSubscirbe like the others.
                    Subscription subscribe = Farm223Factory.getFarmApi().pigEventFeedConsumeConfirmApply(item.getId(), loginUserId,
                            StringUtils.nullToEmpty(etSendNum.getText().toString()), TimeUtils.millis2String(mCalendar.getTimeInMillis(), "yyyy-MM-dd"))
                            .compose(SchedulersCompat.applyIoSchedulers())
                            .compose(RxResultHelper.<FeedConsume>handleResult())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    showLoading();
                                }
                            })
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<FeedConsume>() {
                                @Override
                                public void call(FeedConsume feedConsume) {
                                    dismissLoading(true);
                                    // The dialog closes only on success, so after a failure it
                                    // stays open with the entered values for another try.
                                    if (mAlertDialog != null && mAlertDialog.isShowing()) {
                                        mAlertDialog.dismiss();
                                    }
                                    RxBus.get().post("RefreshMineTODONum", "");
                                    mRefreshLayout.autoRefresh();
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    dismissLoading(true);
                                    ToastUtils.showShortToast(throwable.getMessage());

                                }
                            });
                    addSubscirbe(subscribe);
                }
            });

            if (!mAlertDialog.isShowing())
                mAlertDialog.show();
        }
    }

    /**
     * Codes 1 and 2 confirm a feed cost and codes 3 and 4 confirm a drug cost, with the same
     * success and error handling as chargerSubmit; other codes do nothing.
     */
    private void managerSubmit(final TODOBean item) {
        if (item.getType() == 1 || item.getType() == 2) {
            addSubscirbe(Farm223Factory.getFarmApi().costFeedConfirmInApp(item.getId(), loginUserId)
                    .compose(SchedulersCompat.applyIoSchedulers())
                    .compose(RxResultHelper.<NullObject>handleResult())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            showLoading();
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<NullObject>() {
                        @Override
                        public void call(NullObject nullObject) {
                            dismissLoading(true);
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
        } else if (item.getType() == 3 || item.getType() == 4) {
            addSubscirbe(Farm223Factory.getFarmApi().costDrugConfirmInApp(item.getId(), loginUserId)
                    .compose(SchedulersCompat.applyIoSchedulers())
                    .compose(RxResultHelper.<NullObject>handleResult())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            showLoading();
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<NullObject>() {
                        @Override
                        public void call(NullObject nullObject) {
                            dismissLoading(true);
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
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets paging to the first page before loading.
        mPageNo = 0; // 初始化为第一页
        loadTODOs();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Moves to the next page before loading.
        mPageNo++;
        loadTODOs();
    }

    private void loadTODOs() {
        if (mTodoType != 1) {
            int userType = mUserType;
        }
    }

    /**
     * Holds the send date picked in the code-4 dialog. It lives as long as the fragment, so a date
     * picked once becomes the default in the next dialog.
     */
    private Calendar mCalendar;
}
