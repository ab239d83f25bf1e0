/*
 * MVP contract for the start screen: the presenter fetches version info, and the view can move on
 * with initNext or show a forced update with its content and download URL.
 */
package com.renvezo.serviceapp.presenter.start;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;

public interface StartContract {
    interface View extends IView {
        void initNext();//跳转
        void versionUpdateForce(String content, String url);//强制升级
    }

    interface Presenter extends IPresenter {
        void getVersion();
    }
}
