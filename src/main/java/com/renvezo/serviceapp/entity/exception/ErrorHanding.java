/*
 * Turns a Throwable from a network call into a message for the user. All three methods check the
 * same cases in the same order. A ServerException yields its own message, an HttpException yields
 * the msg parsed from the error body, and anything else falls to a fixed default. They differ only
 * in that default: handleError uses the submit-failure text, errorSave the save-failure text, and
 * error returns null.
 */
package com.renvezo.serviceapp.entity.exception;

import android.text.TextUtils;

import com.renvezo.serviceapp.entity.ApiResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

public class ErrorHanding {

    public static String handleError(Throwable e) {
        if (e instanceof ServerException) {
            return e.getMessage();
        } else if (e instanceof HttpException) {
            try {
                // The error body is read to a string once here; an IOException while reading goes
                // to the outer catch and gives the default.
                String json = ((HttpException) e).response().errorBody().string();
                ApiResponse response = null;
                try {
                    response = new Gson().fromJson(json, ApiResponse.class);
                } catch (JsonSyntaxException e1) {
                    e1.printStackTrace();
                }
                // A body that parses but carries an empty msg is treated like one that does not
                // parse.
                if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                    return response.getMsg();
                } else {
                    return "提交失败";
                }
            } catch (IOException e1) {
                e1.printStackTrace();
                return "提交失败";
            }
        } else {
            return "提交失败";
        }
    }
    public static String errorSave(Throwable e) {
        if (e instanceof ServerException) {
            return e.getMessage();
        } else if (e instanceof HttpException) {
            try {
                String json = ((HttpException) e).response().errorBody().string();
                ApiResponse response = null;
                try {
                    response = new Gson().fromJson(json, ApiResponse.class);
                } catch (JsonSyntaxException e1) {
                    e1.printStackTrace();
                }
                if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                    return response.getMsg();
                } else {
                    return "保存失败";
                }
            } catch (IOException e1) {
                e1.printStackTrace();
                return "保存失败";
            }
        } else {
            return "保存失败";
        }
    }
    public static String error(Throwable e) {
        if (e instanceof ServerException) {
            return e.getMessage();
        } else if (e instanceof HttpException) {
            try {
                String json = ((HttpException) e).response().errorBody().string();
                ApiResponse response = null;
                try {
                    response = new Gson().fromJson(json, ApiResponse.class);
                } catch (JsonSyntaxException e1) {
                    e1.printStackTrace();
                }
                if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                    return response.getMsg();
                } else {
                    // This method has no default text, so callers must handle a null result.
                    return null;
                }
            } catch (IOException e1) {
                e1.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

}
