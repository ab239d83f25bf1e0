/*
 * Publishes a topic with text and photos. The caller runs zipImg once per image with the same
 * maxCount. Each image is compressed off the main thread with Luban, and successes and failures
 * are counted on the main thread. When the count reaches maxCount, publishBatch turns the
 * compressed files into paths, resets the batch state and calls publicTopic, which shows loading
 * and hands off to publicSubmit for a multipart upload.
 */
package com.renvezo.serviceapp.presenter.home;

import android.app.Activity;

import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.utils.MultipartUtil;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class TopicPublicPresenter extends BasePresenter<TopicPublicContract.View> implements TopicPublicContract.Presenter {
    /**
     * Collects compressed images across zipImg calls; the last image of a batch sends them and
     * clears the list.
     */
    private List<File> uploadImg = new ArrayList<>();
    /**
     * Images of the current batch that failed to compress. They count toward maxCount so that a
     * failure does not stall the batch, and publishBatch resets the count.
     */
    private int failedImg;

    public TopicPublicPresenter(Activity activity, TopicPublicContract.View view) {
        super(activity, view);
    }


    @Override
    public void publicTopic(int activityId, int loginUserId, String content, ArrayList<String> photos) {
        showLoading();
        publicSubmit(activityId, loginUserId, content, photos);
    }

    @Override
    public void zipImg(int activityId, int loginUserId, String content, final File image, int index, final int maxCount) {
        // Compression runs on the IO scheduler, while the error handler and the subscriber both
        // run on the main thread after observeOn, so uploadImg and failedImg are changed only
        // there.
        Observable.just(image)
                .flatMap(new Func1<File, Observable<File>>() {
                    @Override
                    public Observable<File> call(File file) {
                        try {
                            // Luban returns a list for the loaded file; only its first compressed
                            // file is used.
                            return Observable.just(Luban.with(mActivity).load(file).get().get(0));
                        } catch (IOException e) {
                            return Observable.error(new Exception("图片压缩失败"));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends File>>() {
                    @Override
                    public Observable<? extends File> call(Throwable throwable) {
                        //异常处理，略过异常项
                        failedImg++;
                        showHint("图片压缩失败");
                        if (uploadImg.size() + failedImg == maxCount) {
                            publishBatch(activityId, loginUserId, content);
                        }
                        // Ending with an empty stream means the subscriber below never receives
                        // the failed image.
                        return Observable.empty();
                    }
                })
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        Logger.e("file====" + file.length());
                        uploadImg.add(file);
                        // The batch ends once successes plus failures reach maxCount; images that
                        // failed to compress are left out.
                        if (uploadImg.size() + failedImg == maxCount) {
                            publishBatch(activityId, loginUserId, content);
                        }
                    }
                });
    }

    /**
     * Clears the list and the counter before the upload starts, so a new batch can begin while
     * this one is being sent.
     */
    private void publishBatch(int activityId, int loginUserId, String content) {
        //最后一张
        Logger.e("uploadImg=" + uploadImg.size());
        ArrayList<String> paths = new ArrayList<>();
        for (File zipped : uploadImg) {
            paths.add(zipped.getPath());
        }
        uploadImg.clear();
        failedImg = 0;
        publicTopic(activityId, loginUserId, content, paths);
    }

    @Override
    public void publicSubmit(int activityId,int loginUserId,String content,List<String> photos) {
        Map<String, String> params = new HashMap<>();
        // Every form value is sent as a string; the photos become multipart file parts under the
        // field name files.
        params.put("activityId",activityId+"");
        params.put("loginUserId",loginUserId+"");
        params.put("content",content);
        addSubscrebe(MultipartUtil.getFilesRequestBodyObservableByPaths(mActivity, photos, params, "files")
                .flatMap(params1 ->
                        mHttpApi.topicPublic(params1))
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(obj -> {
                    LoadingDiaogDismiss();
                    mView.publicSuccess();
                }, e -> {
                    LoadingDiaogDismiss();
                    handleError(e);
                }));
    }

}
