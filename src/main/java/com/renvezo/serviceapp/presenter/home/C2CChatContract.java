/*
 * Declares the view and presenter roles of a chat screen. The presenter takes text and voice
 * sends, back and option events, activity results and image URIs. The view offers refresh control,
 * scrolling, a title and a list-change notice.
 */
package com.renvezo.serviceapp.presenter.home;

import android.content.Intent;

import com.renvezo.serviceapp.base.IRefreshPresenter;
import com.renvezo.serviceapp.base.IRefreshView;

public interface C2CChatContract {
    interface View extends IRefreshView {
        void setPullRefreshEnable(boolean b);

        void scrollToPosition(int i);

        void setTitle(String name);

        void notifyDataSetChanged();
    }

    interface Presenter extends IRefreshPresenter {

        void sendText(String content);

        void endSendVoice(int length, String filePath);

        void onBackEvent();

        void doFri();

        void doCoin();

        void doGood();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void setUriBitmap(String uri);

        void onOptionEvent();
    }

}
