/*
 * Fragment counterpart of ui.base.BaseActivity. onCreate hands the arguments (an empty Bundle
 * when none were set) to initArguments; onCreateView inflates getLayoutId and calls initView with
 * that view, then initData. Each fragment holds one loading dialog and one CompositeSubscription,
 * and onDestroy releases both.
 */
package com.renvezo.serviceapp.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvezo.serviceapp.utils.DialogUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends Fragment {

    /**
     * The host activity, set in onAttach.
     */
    protected Context mContext;

    /**
     * Replaced by each showLoading call; onDestroy dismisses it and drops the reference.
     */
    private Dialog loadingDiaog;

    /**
     * Created lazily by addSubscirbe, so it stays null in fragments that never subscribe;
     * onDestroy unsubscribes everything added to it.
     */
    protected CompositeSubscription mSubscriptions;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Arguments are read in onCreate, which runs before onCreateView, so fields set in
        // initArguments are ready for initView and initData.
        initArguments(arguments == null ? new Bundle() : arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayoutId(), container, false);
        // initView runs before initData so that loading can use views found in contentView; the
        // view is not yet attached here, since attachToRoot is false.
        initView(contentView);
        initData();
        return contentView;
    }

    /**
     * Receives the fragment arguments, never null.
     */
    protected void initArguments(Bundle data) {
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View contentView);

    protected void initData() {
    }

    public void showLoading() {
        // Any dialog still showing is dismissed first, so repeated calls leave at most one visible
        // instead of stacking them.
        if (loadingDiaog != null && loadingDiaog.isShowing()) {
            loadingDiaog.dismiss();
        }
        loadingDiaog = DialogUtils.LoadingDialog(mContext);
        // The new dialog is always created but shown only while the host activity exists and is
        // not finishing, because showing a window on a finishing activity can fail.
        if (getActivity() != null && !getActivity().isFinishing()) {
            loadingDiaog.show();
        }
    }

    public void dismissLoading(boolean isShowMsg) {
        if (loadingDiaog != null && loadingDiaog.isShowing()) {
            loadingDiaog.dismiss();
        }
    }

    public void addSubscirbe(Subscription subscription) {
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }
        mSubscriptions.add(subscription);
    }

    @Override
    public void onDestroy() {
        if (loadingDiaog != null && loadingDiaog.isShowing()) {
            loadingDiaog.dismiss();
        }
        loadingDiaog = null;
        // Once unsubscribed, a CompositeSubscription stays so, and anything added to it later is
        // unsubscribed at once.
        if (mSubscriptions != null && !mSubscriptions.isUnsubscribed()) {
            mSubscriptions.unsubscribe();
        }
        super.onDestroy();
    }
}
