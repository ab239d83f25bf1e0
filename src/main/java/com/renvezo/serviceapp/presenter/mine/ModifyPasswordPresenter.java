/*
 * Validates the three password fields in order and stops at the first failure with a message; the
 * change request is sent only when all checks pass. On success the new password goes into the
 * shared login info, which is saved locally and in Hawk, and the screen closes. On failure a hint
 * shows the server's text or a generic message.
 */
package com.renvezo.serviceapp.presenter.mine;

import android.app.Activity;
import android.text.TextUtils;

import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.exception.ErrorHanding;
import com.renvezo.serviceapp.utils.LiteDb;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.orhanobut.hawk.Hawk;

public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordContract.View> implements ModifyPasswordContract.Presenter {
    public ModifyPasswordPresenter(Activity Activity, ModifyPasswordContract.View View) {
        super(Activity, View);
    }

    @Override
    public void onCommitClick() {
        String oldPassword = mView.getOldPassword();
        String newPassword = mView.getNewPassword();
        String surePassword = mView.getSurePassword();
        // The checks run in this order, so a 5-character old password reports only the
        // old-password message, even if the new ones also fail.
        if (TextUtils.isEmpty(oldPassword) || oldPassword.length() < 6) {
            handleError("原密码长度不低于6位");
            return;
        } else if (TextUtils.isEmpty(newPassword) || newPassword.length() < 6 || TextUtils.isEmpty(surePassword)) {
            handleError("新密码长度不低于6位");
            return;
        } else if (!TextUtils.equals(newPassword, surePassword)) {
            handleError("新密码不一致");
            return;
        }
        showLoading();
        // surePassword is sent; after the equality check it matches newPassword, so it is also at
        // least 6 characters long.
        addSubscrebe(mHttpApi.changePassword(LoginInfo.getInstance().getId(),oldPassword,surePassword)
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe((nullObject) -> {
                    LoadingDiaogDismiss();
                    // The saved account keeps the new password for a later switch back to it.
                    LoginInfo info = LoginInfo.getInstance();
                    info.setPasswd(surePassword);
                    LiteDb.getInstance().save(info);
                    Hawk.put("login_info", info);
                    showHint("修改成功");
                    mActivity.finish();
                },(e)->{
                    LoadingDiaogDismiss();
                    String error = ErrorHanding.error(e);
                    // An empty error text from ErrorHandling falls back to a generic failure hint.
                    if (TextUtils.isEmpty(error)){
                        showHint("修改失败");
                    }else {
                        showHint(error);
                    }
                }));

    }
}
