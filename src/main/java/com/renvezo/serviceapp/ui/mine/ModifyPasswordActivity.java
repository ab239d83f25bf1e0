/*
 * Screen for changing the password: it shows three input fields and a commit button and hands the
 * work to ModifyPasswordPresenter, which reads the inputs back through the three getters of
 * ModifyPasswordContract.View. The activity itself only sets the title, binds views and routes the
 * two clicks.
 */
package com.renvezo.serviceapp.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.presenter.mine.ModifyPasswordContract;
import com.renvezo.serviceapp.presenter.mine.ModifyPasswordPresenter;

public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordPresenter> implements ModifyPasswordContract.View {
    @BindView(R.id.base_back_iv)
    ImageView baseBackIv;
    @BindView(R.id.base_back_tv)
    TextView baseBackTv;
    @BindView(R.id.base_back_layout)
    LinearLayout baseBackLayout;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_option_iv)
    ImageView baseOptionIv;
    @BindView(R.id.base_option_tv)
    TextView baseOptionTv;
    @BindView(R.id.base_option_layout)
    LinearLayout baseOptionLayout;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_sure_password)
    EditText etSurePassword;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.commont_top_title_ll)
    LinearLayout commontTopTitleLl;


    @Override
    protected void initVariables() {

    }

    @Override
    protected void initDataAndLoadData() {

    }

    @Override
    protected ModifyPasswordPresenter getPresenter() {
        // A new presenter is built with this activity as its view, which is how the presenter
        // reaches the getters below.
        return new ModifyPasswordPresenter(mContext, this);
    }

    @Override
    protected void initView() {
        baseTitleTv.setText(R.string.modify_password);
    }

    @Override
    public String getOldPassword() {
        // Only the old password is trimmed; the new and confirmation values are returned exactly
        // as typed, so leading or trailing spaces stay part of them.
        return etOldPassword.getText().toString().trim();
    }

    @Override
    public String getNewPassword() {
        return etNewPassword.getText().toString();
    }

    @Override
    public String getSurePassword() {
        return etSurePassword.getText().toString();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_modify_password;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler; before this call those fields are
        // null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.base_back_layout, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back_layout:
                finish();
                break;
            case R.id.btn_commit:
                // Nothing is passed here; the presenter pulls the entered values itself through
                // the getters.
                mPresenter.onCommitClick();
                break;
        }
    }
}
