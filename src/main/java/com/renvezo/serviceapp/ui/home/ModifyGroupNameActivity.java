/*
 * Lets the user edit a group's name and submit it. The presenter sets the title and the current
 * name through setTitle and setGroupName. When commit is tapped, the presenter reads the edited
 * text back with getGroupName and handles the submit. The activity itself never checks or stores
 * the name.
 */
package com.renvezo.serviceapp.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.presenter.home.ModifyGroupNameContract;
import com.renvezo.serviceapp.presenter.home.ModifyGroupNamePresenter;
import com.renvezo.serviceapp.utils.StringUtils;

public class ModifyGroupNameActivity extends BaseActivity<ModifyGroupNamePresenter> implements ModifyGroupNameContract.View {
    @BindView(R.id.base_back_tv)
    TextView baseBackTv;
    @BindView(R.id.base_back_layout)
    LinearLayout baseBackLayout;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.et_group_name)
    EditText etGroupName;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected ModifyGroupNamePresenter getPresenter() {
        return new ModifyGroupNamePresenter(mContext, this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initDataAndLoadData() {
        mPresenter.initDataAndLoadData();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_modify_group_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) searches the window's decor view, so it only finds the fields if
        // the layout is already set when it runs.
        ButterKnife.bind(this);
    }

    @Override
    public void setTitle(String title) {
        baseTitleTv.setText(StringUtils.nullToEmpty(title));
    }

    @Override
    public void setGroupName(String groupName) {
        etGroupName.setText(StringUtils.nullToEmpty(groupName));
    }

    @Override
    public String getGroupName() {
        // Returns the field's text exactly as typed, with no trimming. An untouched empty field
        // gives an empty string.
        return etGroupName.getText().toString();
    }

    @OnClick({R.id.base_back_layout, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back_layout://返回
                finish();
                break;
            case R.id.btn_commit://提交
                // Only the presenter acts on commit. It pulls the name through getGroupName, since
                // nothing is passed along here.
                mPresenter.onCommitClick();
                break;
        }
    }
}
