/*
 * Lists every account stored locally in LiteDb as LoginInfo rows, with the signed-in account moved
 * to the top and one extra row holding a switch-account button. Tapping another account signs the
 * current one out and logs in again. loginApp posts that account's stored credentials over HTTP,
 * keeps the response in mLoginRegisterEntity and starts an IM login with this activity as the
 * TIMCallBack, so onSuccess or onError ends the flow. Deleting a non-current account removes it
 * from LiteDb and calls autoRefresh, which reloads the list through onRefresh.
 */
package com.renvezo.serviceapp.ui.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.api.HttpFactory;
import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.LoginRegisterEntity;
import com.renvezo.serviceapp.entity.exception.ErrorHanding;
import com.renvezo.serviceapp.im.OfflinePushUtils;
import com.renvezo.serviceapp.im.PushUtil;
import com.renvezo.serviceapp.im.imEvent.MessageEvent;
import com.renvezo.serviceapp.im.imbusiness.LoginBusiness;
import com.renvezo.serviceapp.im.imbusiness.TlsBusiness;
import com.renvezo.serviceapp.ui.IndexActivity;
import com.renvezo.serviceapp.ui.base.BaseListActivity;
import com.renvezo.serviceapp.ui.loginOrRegister.LoginActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.LiteDb;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.renvezo.serviceapp.utils.SharedprefUtil;
import com.renvezo.serviceapp.utils.SizeUtils;
import com.renvezo.serviceapp.utils.ToastUtils;
import com.renvezo.serviceapp.view.DividerItemDecoration;
import com.renvezo.serviceapp.view.RVViewHolder;
import com.renvezo.serviceapp.view.glide.CropCircleTransformation;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.TIMCallBack;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class AccountsActivity extends BaseListActivity<LoginInfo> implements RVViewHolder.OnItemClickListener
        ,TIMCallBack {
    /**
     * Read once in initData and compared with each row's id to mark the signed-in account;
     * onRefresh does not re-read it.
     */
    private int userId;
    /**
     * Set from the HTTP login response and read by onSuccess, which runs only after the IM login
     * that the response starts.
     */
    private LoginRegisterEntity mLoginRegisterEntity;
    private CropCircleTransformation transformation;

    @Override
    protected void initData() {
        userId = LoginInfo.getInstance().getId();
        transformation  = new CropCircleTransformation(Glide.get(mContext).getBitmapPool());
        // autoRefresh leads to onRefresh, which fills mDatas, so the list holds only the switch
        // row until then.
        mRefreshLayout.autoRefresh();
    }

    /**
     * The switch row type goes to any position at or past the end of mDatas, and the item type to
     * the rest.
     */
    private static final int VIEW_TYPE_ITEM = 0x41;
    private static final int VIEW_TYPE_SWITCH = 0x42;

    @Override
    protected void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mItemDecoration = new DividerItemDecoration(
                new DividerItemDecoration.CustomDividerLookup(getResources().getColor(android.R.color.transparent), SizeUtils.dp2px(mContext, 10))
        );
        mRecyclerView.addItemDecoration(mItemDecoration);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected RVViewHolder createHolder(ViewGroup parent, int viewType) {
        View view;
        if (VIEW_TYPE_ITEM == viewType) {
            view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_accounts_layout, parent, false);
            return new RVViewHolder(view);
        } else {
            view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_accounts_switch_layout, parent, false);
            RVViewHolder holder = new RVViewHolder(view);
            // The switch button's listener is attached once here because bindHolder skips this row
            // type, and it ends the session the same way as signing out the current account in
            // onItemClick.
            holder.setOnClickListener(R.id.btn_commit, new RVViewHolder.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    TlsBusiness.logout(LoginInfo.getInstance().getId() + "");
                    MessageEvent.getInstance().clear();
                    LoginInfo.reSetLoginInfo();
                    AppUtils.jump(mContext,LoginActivity.class, 2);
                }
            });
            return holder;
        }
    }

    @Override
    protected void bindHolder(RVViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            LoginInfo info = mDatas.get(position);
            holder.setText(R.id.tv_username, info.getNickname());
            // The signed-in flag uses GONE while the password link uses INVISIBLE, so on other
            // accounts' rows the link is hidden but keeps its space.
            holder.setVisibility(R.id.tv_loginflag, userId == info.getId() ? View.VISIBLE : View.GONE);
            holder.setVisibility(R.id.tv_setpasswd, userId == info.getId() ? View.VISIBLE : View.INVISIBLE);
            Glide.with(mContext).load(info.getAvatar())
                    .placeholder(R.drawable.ic_default_head_img)
                    .bitmapTransform(transformation).into((ImageView) holder.getView(R.id.iv_headpic));
            // Row taps and the two text buttons all report to onItemClick, which tells them apart
            // by view id.
            holder.setOnItemClickListener(this);
            holder.setOnClickListener(R.id.tv_loginout, this);
            holder.setOnClickListener(R.id.tv_setpasswd, this);
        }
    }


    @Override
    protected int getItemViewType(int position) {
        if (position >= mDatas.size()) {
            return VIEW_TYPE_SWITCH;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    protected int getItemCount() {
        // One more than the account count leaves a slot for the switch row: with 3 accounts the
        // count is 4, positions 0 to 2 are accounts and 3 is the switch row.
        return mDatas.size() + 1;
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mDatas.clear();
        ArrayList<LoginInfo> list = LiteDb.getInstance().query(LoginInfo.class);
        if (list != null) {
            mDatas.addAll(list);
        }
        LoginInfo userinfo = null;
        for (LoginInfo loginInfo : mDatas) {
            if (loginInfo.getId() == userId) {
                userinfo = loginInfo;
                break;
            }
        }
        // Moving the match to index 0 puts the signed-in account first: for stored ids [5, 7, 9]
        // with userId 7 the list becomes [7, 5, 9], and the others keep their order.
        if (userinfo != null) {
            mDatas.remove(userinfo);
            mDatas.add(0, userinfo);
        }
        mAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh(200);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only account rows register this listener, so position indexes into mDatas.
        LoginInfo info = mDatas.get(position);
        switch (view.getId()) {
            case R.id.tv_loginout:
                if (info.getId() == userId) {
                    //退出
                    TlsBusiness.logout(LoginInfo.getInstance().getId() + "");
                    MessageEvent.getInstance().clear();
                    LoginInfo.reSetLoginInfo();
                    AppUtils.jump(mContext,LoginActivity.class, 2);
                }else{
                    // Removing a different account only deletes its stored record, leaving the
                    // session as it is.
                    LiteDb.getInstance().delete(info);
                    mRefreshLayout.autoRefresh();
                }
                break;

            case R.id.tv_setpasswd:
                    AppUtils.jump(mContext,ModifyPasswordActivity.class);
                break;
            default:
                // A plain tap on the signed-in row does nothing, and any other row logs in with
                // that account's stored account and password.
                if (info.getId() != userId) {
                    loginApp(info.getAccount(), info.getPasswd());
                }
                break;
        }
    }


    /**
     * 登录
     *
     * @param account
     * @param passwd
     */
    public void loginApp(String account, String passwd) {
        // Both checks return before any logout, so an empty account or a password under 6
        // characters leaves the current session in place.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShortToast("账号为空");
            return;
        }
        if (TextUtils.isEmpty(passwd) || passwd.length() < 6) {
            ToastUtils.showShortToast("密码不得低于6位");
            return;
        }
        // The current session, IM messages and login info are cleared before the request is sent.
        TlsBusiness.logout(LoginInfo.getInstance().getId() + "");
        MessageEvent.getInstance().clear();
        LoginInfo.reSetLoginInfo();
        Subscription subscribe = HttpFactory.getHttpApi()
                .loginApi(account, passwd, "2", SharedprefUtil.get(mContext, "deviceToken", ""))
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (response != null) {
                                mLoginRegisterEntity = response;
                                // The loading indicator stays up here and is dismissed in
                                // onSuccess or onError once the IM login reports back.
                                LoginBusiness.loginIm(mLoginRegisterEntity.getId() + "",
                                        mLoginRegisterEntity.getTimUserSig(), this);
                            } else {
                                dismissLoading(true);
                                ToastUtils.showShortToast("登录失败");
                            }
                        },
                        throwable -> {
                            dismissLoading(true);
                            ToastUtils.showShortToast(ErrorHanding.handleError(throwable));

                        });
        addSubscribe(subscribe);
    }

    @Override
    public void onError(int i, String s) {
        Logger.e("onError"+i);
        Logger.e("onError  s  "+s);
        dismissLoading(true);
        ToastUtils.showShortToast(getString(R.string.login_error));
    }

    @Override
    public void onSuccess() {
        // The stored record supplies the password, since none of the response fields copied here
        // is one; if the account has no stored record, saveLoginInfo is skipped.
        if (mLoginRegisterEntity != null) {
            LoginInfo info = LiteDb.getInstance().queryById(mLoginRegisterEntity.getId(), LoginInfo.class);
            if (info != null)
                LoginInfo.saveLoginInfo(mLoginRegisterEntity.getId(), mLoginRegisterEntity.getAccount(),
                        mLoginRegisterEntity.getPhone(), mLoginRegisterEntity.getNickname(),
                        mLoginRegisterEntity.getTag(), mLoginRegisterEntity.getAvatar(), mLoginRegisterEntity.getPigCoins(),
                        mLoginRegisterEntity.getTimUserSig(), mLoginRegisterEntity.getMail(),
                        mLoginRegisterEntity.getFarmName(),info.getPasswd());
        }
        Logger.e("onSuccess===");
        dismissLoading(true);
        // The push and message singletons are obtained before offline push setup and the jump to
        // IndexActivity.
        PushUtil.getInstance();
        MessageEvent.getInstance();
        OfflinePushUtils.initPush(this);
        AppUtils.jump(this,IndexActivity.class,2);
    }
}
