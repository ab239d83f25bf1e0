/*
 * Base for the app's activities. onCreate checks the intent extras, applies the stored theme, and
 * inflates the shared act_base frame with its toolbar. It then places the subclass layout inside
 * the frame's content container and calls initToolbar, initView and initData in that order.
 * Subclasses must supply getLayoutId and initView, and may override initArguments,
 * setCurrentActivityTheme, onOptionBtnClick and initData. Each activity holds one loading dialog
 * and one CompositeSubscription, and onDestroy releases both.
 */
package com.renvezo.serviceapp.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.utils.LogUtils;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.ui.IndexActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.DialogUtils;
import com.renvezo.serviceapp.utils.TypedValueUtils;
import com.orhanobut.hawk.Hawk;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract  class BaseActivity extends AppCompatActivity {

    /**
     * Simple name of the runtime subclass, so every subclass gets its own tag.
     */
    protected final String TAG = this.getClass().getSimpleName();

    protected Context mContext;

    protected TextView mBaseTitleTv;
    protected ImageView mBaseBackIv;
    protected TextView mBaseBackTv;
    protected LinearLayout mBaseBackLayout;
    protected TextView mBaseReturnsTv;
    protected ImageView mBaseOptionIv;
    protected TextView mBaseOptionTv;
    protected LinearLayout mBaseOptionLayout;
    protected RelativeLayout mBaseLayout;

    /**
     * Set on each showLoading call and cleared in onDestroy.
     */
    private Dialog loadingDiaog;

    /**
     * Created lazily by addSubscribe, so it stays null if nothing was ever added; onDestroy checks
     * for that.
     */
    protected CompositeSubscription mSubscriptions;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extras bundle is replaced with an empty one, so initArguments never receives
        // null.
        Bundle extras = getIntent().getExtras();
        if(extras==null){
            extras = new Bundle();
        }
        // If a subclass rejects its arguments, the activity finishes before any theme or view
        // work. The return stops the rest of onCreate from running on a finishing activity.
        if (!initArguments(extras)) {
            LogUtils.e("need the args, please check intent extras");
            finish();
            return;
        }
        mContext = this;

        // The hook runs before the stored theme is read, so an override can act first. setTheme
        // falls back to Theme_APP when Hawk holds no "current_theme" value.
        setCurrentActivityTheme();
        setTheme(Hawk.get("current_theme", R.style.Theme_APP));

        //5.0以上设置沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Resolved after setTheme, so the status bar takes the tool_bar_color of the theme
            // just applied.
            int color = TypedValueUtils.resolveAttribute(mContext, R.attr.tool_bar_color);
            getWindow().setStatusBarColor(getResources().getColor(color));
        }

        View mBaseView = LayoutInflater.from(this).inflate(R.layout.act_base, null);

        int layoutId = getLayoutId();
        // A zero id is treated as a subclass that did not implement getLayoutId, and the activity
        // is closed.
        if (layoutId == 0) {
            LogUtils.e("the getLayoutId() method must implement");
            finish();
            return;
        }
        // The subclass content fills base_content_layout in both directions beneath the shared
        // toolbar.
        View contentView = LayoutInflater.from(this).inflate(layoutId, null);
        getBaseContentLayout(mBaseView).addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);

        setContentView(mBaseView);
        // Binding happens after setContentView, so ButterKnife resolves the fields against the
        // whole frame, including the subclass content.
        ButterKnife.bind(this);
        // initToolbar runs before initView, so subclasses can already use the toolbar fields
        // there.
        initToolbar();
        initView();
        initData();
    }

    protected void setCurrentActivityTheme() {

    }

    protected void initToolbar() {
        mBaseTitleTv = ((TextView) findViewById(R.id.base_title_tv));
        mBaseBackIv = ((ImageView) findViewById(R.id.base_back_iv));
        mBaseBackTv = ((TextView) findViewById(R.id.base_back_tv));
        mBaseBackLayout = ((LinearLayout) findViewById(R.id.base_back_layout));
        mBaseReturnsTv = ((TextView) findViewById(R.id.base_returns_tv));
        mBaseOptionIv = ((ImageView) findViewById(R.id.base_option_iv));
        mBaseOptionTv = ((TextView) findViewById(R.id.base_option_tv));
        mBaseOptionLayout = ((LinearLayout) findViewById(R.id.base_option_layout));

        mBaseLayout = ((RelativeLayout) findViewById(R.id.base_layout));

        // The title and close views are null-checked. The back text and back layout are used
        // without checks, so act_base must contain them.
        if (mBaseTitleTv != null) {
            mBaseTitleTv.setText(getTitle());
        }

        mBaseBackTv.setText(mContext.getResources().getString(R.string.returns));
        if (mBaseReturnsTv != null) {
            // The close button starts hidden and a subclass must make it visible. Clicking it
            // calls AppUtils.jump to IndexActivity with the argument 1.
            mBaseReturnsTv.setText(mContext.getResources().getString(R.string.shut_down));
            mBaseReturnsTv.setVisibility(View.GONE);
            mBaseReturnsTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.jump(mContext, IndexActivity.class, 1);
                }
            });
        }

        mBaseBackTv.setVisibility(View.VISIBLE);
        mBaseBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing through onBackPressed lets subclass overrides of back handling apply to
                // the toolbar button too.
                onBackPressed();
            }
        });

        if (mBaseOptionLayout != null) {
            mBaseOptionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does nothing unless a subclass overrides onOptionBtnClick.
                    onOptionBtnClick();
                }
            });
        }
    }

    protected void onOptionBtnClick() {
        //子类如需重载
    }

    /**
     * Receives a non-null Bundle; returning false makes onCreate finish the activity.
     */
    protected boolean initArguments(Bundle data) {
        return true;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initData() {
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Searches the given root rather than the activity, because onCreate calls this before
     * setContentView.
     */
    public LinearLayout getBaseContentLayout(View root) {
        return (LinearLayout) ButterKnife.findById(root, R.id.base_content_layout);
    }


    public void showLoading() {
        if (loadingDiaog != null && loadingDiaog.isShowing()) {
            loadingDiaog.dismiss();
        }
        loadingDiaog = DialogUtils.LoadingDialog(mContext);
        // The dialog is always created, but it is only shown while the activity is not finishing.
        if (!isFinishing()) {
            loadingDiaog.show();
        }
    }

    public void dismissLoading(boolean isShowMsg) {
        // Does nothing when showLoading was never called or the dialog is no longer showing.
        if (loadingDiaog != null && loadingDiaog.isShowing()) {
            loadingDiaog.dismiss();
        }
    }

    public void addSubscribe(Subscription subscription) {
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }
        mSubscriptions.add(subscription);
    }


    @Override
    protected void onDestroy() {
        mContext = null;
        // The dialog is dismissed before super.onDestroy, while the activity window still exists.
        if (loadingDiaog != null && loadingDiaog.isShowing()) {
            loadingDiaog.dismiss();
        }
        loadingDiaog = null;
        // Unsubscribing stops pending Rx work from delivering results to this activity after it is
        // destroyed.
        if (mSubscriptions != null && !mSubscriptions.isUnsubscribed()) {
            mSubscriptions.unsubscribe();
        }
        super.onDestroy();
    }
}
