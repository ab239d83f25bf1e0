/*
 * Contract for publishing a topic with photos: zipImg compresses one image of a batch of maxCount,
 * publicTopic and publicSubmit send the content and photo paths, and the view is told on success.
 */
package com.renvezo.serviceapp.presenter.home;

import com.renvezo.serviceapp.base.IPresenter;
import com.renvezo.serviceapp.base.IView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface TopicPublicContract {

    interface View extends IView {

        void publicSuccess();
    }

    interface Presenter extends IPresenter {
        void publicTopic(int activityId,int loginUserId,String content, ArrayList<String> photos);

        void publicSubmit(int activityId,int loginUserId,String content,List<String> photos);

        void zipImg(int activityId,int loginUserId,String content,final File image , final int index, final int maxCount);
    }
}
