/*
 * Declares the contract for a group chat screen with pull-to-refresh. The View renders the message
 * list and title, and the Presenter handles sending text, images and voice clips, as well as
 * settings, back navigation and activity results.
 */
package com.renvezo.serviceapp.presenter.home;

import android.content.Intent;

import com.renvezo.serviceapp.base.IRefreshPresenter;
import com.renvezo.serviceapp.base.IRefreshView;

public interface GroupChatContract {
    interface View extends IRefreshView {
        void notifyDataSetChanged();

        void setPullRefreshEnable(boolean refreshEnable);

        void setTitle(String title);

        void scrollToPosition(int position);
    }

    interface Presenter extends IRefreshPresenter {
        void onSettingEvent();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * Takes the recorded length in seconds and the path of the recorded file.
         */
        void endSendVoice(int seconds, String filePath);

        void sendText(String msg);

        void setUriBitmap(String picturePath);

        void onBackEvent();
    }
}
