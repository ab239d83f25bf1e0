/*
 * Drives the account screen. It fills the view from the profile row cached locally for the
 * logged-in id. On a confirmed switch it ends the chat session and the login state before opening
 * the login screen. The cached row is the one MinePresenter writes after each profile load, so
 * this screen shows whatever was last fetched there.
 */
package com.renvezo.serviceapp.presenter.mine;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.base.BasePresenter;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.UserInfo;
import com.renvezo.serviceapp.im.imEvent.MessageEvent;
import com.renvezo.serviceapp.im.imbusiness.TlsBusiness;
import com.renvezo.serviceapp.ui.loginOrRegister.LoginActivity;
import com.renvezo.serviceapp.ui.mine.ModifyPasswordActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.ChatUtils;
import com.renvezo.serviceapp.utils.StringUtils;

public class AccountPresenter extends BasePresenter<AccountContract.View> implements AccountContract.Presenter {
    public AccountPresenter(Activity Activity, AccountContract.View View) {
        super(Activity, View);
    }
    @Override
    public void initDataAndLoadData() {
        // Reads the local cache, not the server; when there is no row for this id, no view field
        // is set.
        UserInfo userInfo = ChatUtils.getUserInfoFromDb(LoginInfo.getInstance().getId());
        if (userInfo!=null){
            mView.setUsetIcon(StringUtils.nullToEmpty(userInfo.getAvatar()));
            mView.setName(StringUtils.nullToEmpty(userInfo.getNickname()));
            mView.setAddress(StringUtils.nullToEmpty(userInfo.getCompany()));
            // A null or zero work-year shows as empty text; any other value shows as its decimal
            // string, so 3 shows as "3".
            if (null==userInfo.getWorkYear()||userInfo.getWorkYear()==0){
                mView.setTime("");
            }else {
                mView.setTime(userInfo.getWorkYear()+"");
            }
        }

    }

    @Override
    public void onCommitClick() {
        new AlertDialog.Builder(mActivity, R.style.Base_Theme_AppCompat_Light_Dialog_Alert).
                setTitle("提示").
                setMessage("您确定切换账户吗？").setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    // The login id is read here, before reSetLoginInfo runs two lines later, so
                    // the logout gets the id of the account being left.
                    TlsBusiness.logout(LoginInfo.getInstance().getId() + "");
                    MessageEvent.getInstance().clear();
                    LoginInfo.reSetLoginInfo();
                AppUtils.jump(mActivity, LoginActivity.class,2);
            }).setNegativeButton("取消", (dialog, which) -> {dialog.dismiss();}).show();
    }

    @Override
    public void onModifyPasswordClick() {
        AppUtils.jump(mActivity, ModifyPasswordActivity.class);
    }
}
