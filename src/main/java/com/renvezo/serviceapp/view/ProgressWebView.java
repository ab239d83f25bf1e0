/*
 * Adds a progress bar as a child of the WebView itself and drives it from a WebChromeClient. The
 * same client forwards each received title to an optional listener.
 */
package com.renvezo.serviceapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top that shows while a page loads, and that hands
 * each page title it receives to an OnReceivedTitleListener.
 */
public class ProgressWebView extends WebView {

    private ProgressBar mProgressBar;
    private OnReceivedTitleListener mOnReceivedTitleListener;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The horizontal style gives a flat bar that shows setProgress values from 0 to 100.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Converts 3 dp to pixels for the screen density, for example 9 px at density 3.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        // AbsoluteLayout params at x 0 and y 0 pin the bar to the top left, at full width.
        addView(mProgressBar, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        // A WebChromeClient set later replaces this one and stops both the bar updates and the
        // title forwarding.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and shows again when a new load reports less.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                mProgressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mOnReceivedTitleListener != null) {
                    mOnReceivedTitleListener.onReceivedTitle(title);
                }
            }
        });
    }

    public void setOnReceivedTitleListener(OnReceivedTitleListener listener) {
        mOnReceivedTitleListener = listener;
    }

    public interface OnReceivedTitleListener {
        void onReceivedTitle(String title);
    }
}
