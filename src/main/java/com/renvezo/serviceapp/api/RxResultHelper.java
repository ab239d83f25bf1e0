/*
 * Provides a Transformer that turns a stream of ApiResponse wrappers into their payloads.
 */
package com.renvezo.serviceapp.api;

import com.renvezo.serviceapp.entity.ApiResponse;
import com.renvezo.serviceapp.entity.exception.ServerException;

import rx.Observable;

/**
 * 拆开 ApiResponse：成功时把 data 交给下游（可以为 null），否则以服务器的 msg 抛出 ServerException。
 */
public class RxResultHelper {

    public static <T> Observable.Transformer<ApiResponse<? extends T>, T> handleResult() {
        return new Observable.Transformer<ApiResponse<? extends T>, T>() {
            @Override
            public Observable<T> call(Observable<ApiResponse<? extends T>> observable) {
                // flatMap lets each response become either one item or an error. RxJava 1's
                // Observable.just accepts null, so a successful response with no data still
                // reaches onNext.
                return observable.flatMap(response -> response.isSuccess()
                        ? Observable.just(response.getData())
                        : Observable.<T>error(new ServerException(response.getMsg())));
            }
        };
    }
}
