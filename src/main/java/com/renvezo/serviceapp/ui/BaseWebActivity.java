/*
 * Shows a web page in a ProgressWebView with an optional title bar. initVariables reads the URL
 * and display flags from the intent extras and, if asked, prefixes a base host; initView shows or
 * hides the title bar; initDataAndLoadData then configures the WebView and loads the page. The
 * title text can come from the caller's Title extra, the finished page's title or the title
 * reported through OnReceivedTitleListener, depending on the flags. Back navigation walks the
 * WebView history before closing the activity.
 */
package com.renvezo.serviceapp.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.api.OkHttpManager;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.common.Constants;
import com.renvezo.serviceapp.presenter.webpage.BaseWebViewContract;
import com.renvezo.serviceapp.presenter.webpage.BaseWebViewPresenter;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.view.ProgressWebView;
import com.orhanobut.logger.Logger;

public class BaseWebActivity extends BaseActivity<BaseWebViewPresenter> implements BaseWebViewContract.View, ProgressWebView.OnReceivedTitleListener {

    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_option_layout)
    LinearLayout baseOptionLayout;
    @BindView(R.id.base_web_view)
    ProgressWebView baseWebView;
    @BindView(R.id.commont_top_title_ll)
    LinearLayout commontTopTitleLl;
    private String weburl;
    private String title;
    /**
     * Defaults when the matching extra is absent: no host prefix, title bar shown, page titles may
     * overwrite the text, listener titles ignored.
     */
    private boolean isNeedhost = false;
    private boolean isNeedTitle = true;
    private boolean isUseTitle = false;
    private boolean isNeedWebTitle = false;

    @Override
    protected BaseWebViewPresenter getPresenter() {
        return new BaseWebViewPresenter(mContext, this);
    }

    @Override
    protected void initVariables() {
        Bundle bundle=getIntent().getExtras();
        // Web_Url is read without a containsKey check, so it is null when that extra is missing;
        // the extras bundle itself must exist.
        weburl=bundle.getString("Web_Url");

        if(bundle.containsKey("Is_Need_Host")){
            isNeedhost=bundle.getBoolean("Is_Need_Host");
        }

        if(bundle.containsKey("Is_USE_WEB_TITLE")){
            isNeedWebTitle=bundle.getBoolean("Is_USE_WEB_TITLE");
        }

        if (bundle.containsKey("Is_Need_Title")) {
        isNeedTitle = bundle.getBoolean("Is_Need_Title", false);
        }
        if (bundle.containsKey("Is_Use_Title")) {
            isUseTitle = bundle.getBoolean("Is_Use_Title", false);
        }
        if (bundle.containsKey("Title")) {
            title=bundle.getString("Title");
        }

        // Runs after all flags are read; with Is_Need_Host true a relative Web_Url becomes a full
        // URL on the test or production host, chosen by Constants.isTest.
        if(isNeedhost){
            if(Constants.isTest){
                weburl="http://203.0.113.10:8122/porkfarm2.0/"+weburl;
            }else{
                weburl="http://webapp.example/"+weburl;
            }
        }

    }

    @Override
    protected void initView() {
        // The option area is made invisible but keeps its space, while a hidden title bar takes no
        // space at all.
        if (isNeedTitle) {
            commontTopTitleLl.setVisibility(View.VISIBLE);
            baseTitleTv.setText(title);
            baseOptionLayout.setVisibility(View.INVISIBLE);
        } else {
            commontTopTitleLl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initDataAndLoadData() {
        loadUrl();
    }

    private void loadUrl() {
        WebSettings webSettings = baseWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Set before loading so the first page's callbacks already reach this client.
        baseWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // With Is_Use_Title true the caller's Title stays; otherwise each finished page
                // writes its own title over it.
                if(!isUseTitle){
                    baseTitleTv.setText(view.getTitle());
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.e("url=" + url);
                // Every link is loaded inside this WebView and true is returned, so no other app
                // is asked to open it.
                view.loadUrl(url);
                return true;
            }
        });
        baseWebView.setOnReceivedTitleListener(this);
        // The stored URL passes through OkHttpManager.toServer before it is loaded.
        baseWebView.loadUrl(OkHttpManager.toServer(weburl));
    }

    @Override
    protected int getLayout() {
        return R.layout.act_base_webview;
    }

    @OnClick(R.id.img_type_item_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView history and only leaves the activity when no
        // earlier page remains.
        if (baseWebView.canGoBack()) {
            baseWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onReceivedTitle(String title) {
        // Only with Is_USE_WEB_TITLE true is the reported title shown; a null title becomes an
        // empty string.
        if (isNeedWebTitle) {
            mBaseTitleTv.setText(StringUtils.nullToEmpty(title));
        }
    }
}
