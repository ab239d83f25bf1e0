/*
 * Hosts the main screen: four bottom tabs, each backed by a fragment that is created on first
 * selection and afterwards only hidden or shown inside main_ll_content. onCreate builds the
 * layout, binds the views, replaces the presenter and then runs the init steps in a fixed order;
 * initView must run before any tab switch, because it sets mSupportFragmentManager. The same
 * activity handles the IM SDK side. It logs in again whenever the connection comes up, receives
 * the result as the TIMCallBack, and posts connection state as 1 or 0 on the RxBus tag
 * "onImConnectionStatus". The presenter drives the unread badge through setMsgNum.
 */
package com.renvezo.serviceapp.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.im.imbusiness.LoginBusiness;
import com.renvezo.serviceapp.presenter.index.IndexContract;
import com.renvezo.serviceapp.presenter.index.IndexPresenter;
import com.renvezo.serviceapp.ui.contacts.ContactsFragment;
import com.renvezo.serviceapp.ui.home.MessagesFragment;
import com.renvezo.serviceapp.ui.loginOrRegister.LoginActivity;
import com.renvezo.serviceapp.ui.mine.MineTestFragment;
import com.renvezo.serviceapp.ui.personnel.PersonnelFragment;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.ToastUtil;
import com.renvezo.serviceapp.utils.TypedValueUtils;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.tencent.TIMCallBack;
import com.tencent.TIMConnListener;
import com.tencent.TIMManager;
import com.tencent.TIMUserStatusListener;

/**
 * 主页
 */
public class IndexActivity extends BaseActivity<IndexPresenter> implements IndexContract.View, TIMCallBack {
    /**
     * Layout of the tab host; onCreate inflates it into the base content area instead of passing
     * it to setContentView directly.
     */
    @Override
    protected int getLayout() {
        return R.layout.act_main;
    }

    @BindView(R.id.main_iv_messages)
    ImageView mainIvMessages;
    @BindView(R.id.main_tv_messages)
    TextView mainTvMessages;
    @BindView(R.id.main_ll_messages)
    RelativeLayout mainLlMessages;
    @BindView(R.id.main_iv_contacts)
    ImageView mainIvContacts;
    @BindView(R.id.main_tv_contacts)
    TextView mainTvContacts;
    @BindView(R.id.main_ll_contacts)
    LinearLayout mainLlContacts;
    @BindView(R.id.main_iv_personnel)
    ImageView mainIvPersonnel;
    @BindView(R.id.main_tv_personnel)
    TextView mainTvPersonnel;
    @BindView(R.id.main_ll_personnel)
    LinearLayout mainLlPersonnel;
    @BindView(R.id.main_iv_mine)
    ImageView mainIvMine;
    @BindView(R.id.main_tv_mine)
    TextView mainTvMine;
    @BindView(R.id.main_ll_mine)
    LinearLayout mainLlMine;
    @BindView(R.id.main_ll_navigation)
    LinearLayout mainLlNavigation;
    @BindView(R.id.main_ll_content)
    LinearLayout mainLlContent;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Set in initView; setSelectionTab and PersonnelFragment both begin transactions on it, so
     * neither may run before initView.
     */
    FragmentManager mSupportFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Saves Theme_APP as the current theme, then applies Theme_APP_INDEX to this activity;
        // setTheme has to come before the inflation below for the theme to reach these views.
        setCurrentActivityTheme();
        setTheme(R.style.Theme_APP_INDEX);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status-bar colour is read from the tool_bar_color attribute of the theme just
            // set; setStatusBarColor exists only from Lollipop on, hence the version check.
            int colorId = TypedValueUtils.resolveAttribute(mContext, R.attr.tool_bar_color);
            getWindow().setStatusBarColor(getResources().getColor(colorId));
        }
        // act_base becomes the root view, and the tab layout is placed inside its base content
        // area, filling it in both directions.
        contentView = LayoutInflater.from(this).inflate(R.layout.act_base, null);
        View containerLayout = LayoutInflater.from(this).inflate(getLayout(), null);
        //添加字布局Layout
        getBaseContentLayout().addView(containerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        onContentViewBgColor();//给BaseContentLayout设置背景色
        setContentView(contentView);
        // Binding must follow setContentView, because views are looked up in the window's decor
        // view; it fills every @BindView field and wires the four tab click handlers.
        unbinder = ButterKnife.bind(this);
        //super.onCreate 已建过一个 Presenter，先解除它（否则它留在 RxBus 上，页面销毁后再收到消息会出错）
        mPresenter.detachView();
        mPresenter = getPresenter();
        // Order matters: initVariables hides the badge, initView sets the fragment manager and
        // opens the Mine tab, and only then does the presenter start loading.
        initVariables();
        initTitleBar();
        initView();
        initDataAndLoadData();
    }

    @Override
    protected IndexPresenter getPresenter() {
        return new IndexPresenter(mContext, this);
    }

    @Override
    protected void initVariables() {
        // The unread badge starts hidden until setMsgNum reports a non-zero count.
        tvNum.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initView() {
        //设置IM关联监听
        setImConnectionListener();
        //设置IM在线状态监听
        TIMManager.getInstance().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                // An id of 0 is treated as no logged-in user, so the toast, the login reset and
                // the jump to the login screen happen only while someone is logged in.
                if (LoginInfo.getInstance().getId() != 0) {
                    ToastUtil.showShort(mContext, "账号在另外一台设备登录了");
                    LoginInfo.reSetLoginInfo();
                    AppUtils.jump(mContext, LoginActivity.class, 2);
                }
            }

            @Override
            public void onUserSigExpired() {
                // Handled the same way as a forced offline, with a login-expired message.
                if (LoginInfo.getInstance().getId() != 0) {
                    ToastUtil.showShort(mContext, "登录过期，请重新登录");
                    LoginInfo.reSetLoginInfo();
                    AppUtils.jump(mContext, LoginActivity.class, 2);
                }
            }
        });
        mSupportFragmentManager = getSupportFragmentManager();
        // The Mine tab is the one shown at launch; this first call creates and adds its fragment.
        setSelectionTab(SELECTION_MINE);
    }

    @Override
    protected void initDataAndLoadData() {
        mPresenter.initDataAndLoadData();
    }

    @Override
    public void setCurrentActivityTheme() {
        // Stores Theme_APP under "current_theme" in Hawk; onCreate still gives this activity its
        // own Theme_APP_INDEX.
        Hawk.put("current_theme", R.style.Theme_APP);
    }

    /*************************
     * 布局事件处理 start
     *************************/
    @OnClick({R.id.main_ll_messages, R.id.main_ll_contacts, R.id.main_ll_personnel, R.id.main_ll_mine})
    public void onClick(View view) {
        // Each bottom-bar container maps to one tab constant; any other id changes nothing.
        switch (view.getId()) {
            case R.id.main_ll_messages:
                setSelectionTab(SELECTION_MESSAGES);
                break;
            case R.id.main_ll_contacts:
                setSelectionTab(SELECTION_CONTACTS);
                break;
            case R.id.main_ll_personnel:
                //人事页面
                setSelectionTab(SELECTION_PERSONNEL);
                break;
            case R.id.main_ll_mine:
                setSelectionTab(SELECTION_MINE);
                break;
            default:
                break;
        }
    }
  /*************************
     * 布局事件处理 end
     *************************/

    //底部导航选中
    private final int SELECTION_MESSAGES = 1;
    private final int SELECTION_CONTACTS = 2;
    private final int SELECTION_PERSONNEL = 3;
    private final int SELECTION_MINE = 4;

    /**
     * Null until the tab is first chosen, or until onAttachFragment takes back an instance that
     * the FragmentManager re-created.
     */
    MessagesFragment mMessagesFragment;
    ContactsFragment mContactsFragment;
    PersonnelFragment mPersonnelFragment;
    MineTestFragment mMineFragment;

    /**
     * Switches tabs in one transaction: it clears every highlight and hides every existing
     * fragment, then adds the chosen fragment if it is new or shows it if it exists, and
     * highlights its icon and label. Example: the first tap on Contacts adds a new
     * ContactsFragment, and a later tap only shows it again. An unknown value leaves everything
     * hidden and unhighlighted. The argument is returned unchanged.
     */
    public int setSelectionTab(int selected) {
        FragmentTransaction fragmentTransaction = mSupportFragmentManager.beginTransaction();
        setAllSelectionTabUi();
        //隐藏所有的Fragment
        hideAllFragments(fragmentTransaction);
        switch (selected) {
            case SELECTION_MESSAGES:
                if (mMessagesFragment == null) {
                    mMessagesFragment = new MessagesFragment();
                    fragmentTransaction.add(R.id.main_ll_content, mMessagesFragment);
                } else {
                    fragmentTransaction.show(mMessagesFragment);
                }
                mainIvMessages.setSelected(true);
                mainTvMessages.setSelected(true);
                break;
            case SELECTION_CONTACTS:
                if (mContactsFragment == null) {
                    mContactsFragment = new ContactsFragment();
                    fragmentTransaction.add(R.id.main_ll_content, mContactsFragment);
                } else {
                    fragmentTransaction.show(mContactsFragment);
                }
                mainIvContacts.setSelected(true);
                mainTvContacts.setSelected(true);
                break;
            case SELECTION_PERSONNEL:
                if (mPersonnelFragment == null) {
                    mPersonnelFragment = new PersonnelFragment();
                    fragmentTransaction.add(R.id.main_ll_content, mPersonnelFragment);
                } else {
                    fragmentTransaction.show(mPersonnelFragment);
                }
                mainIvPersonnel.setSelected(true);
                mainTvPersonnel.setSelected(true);
                break;
            case SELECTION_MINE:
                if (mMineFragment == null) {
                    mMineFragment = new MineTestFragment();
                    fragmentTransaction.add(R.id.main_ll_content, mMineFragment);
                } else {
                    fragmentTransaction.show(mMineFragment);
                    // Only re-showing an existing Mine fragment posts "RefreshMineDataEvent"; a
                    // freshly added one gets no such event.
                    RxBus.get().post("RefreshMineDataEvent", "");
                }
                mainIvMine.setSelected(true);
                mainTvMine.setSelected(true);
                break;
            default:
                break;

        }
        // The hide, add and show steps take effect together when the committed transaction runs.
        fragmentTransaction.commit();//提交
        return selected;
    }

    /**
     * 隐藏之前显示的Fragment
     *
     * @param fragmentTransaction
     */
    private void hideAllFragments(FragmentTransaction fragmentTransaction) {
        // Hides only fragments that already exist; the one being selected is shown again later in
        // the same transaction, so it ends up visible.
        if (mMessagesFragment != null)
            fragmentTransaction.hide(mMessagesFragment);
        if (mContactsFragment != null)
            fragmentTransaction.hide(mContactsFragment);
        if (mPersonnelFragment != null)
            fragmentTransaction.hide(mPersonnelFragment);
        if (mMineFragment != null)
            fragmentTransaction.hide(mMineFragment);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // When the activity is re-created, the FragmentManager re-attaches the fragments it kept.
        // Taking them back into the fields here lets setSelectionTab show or hide them instead of
        // adding a second copy. Fields that are already set are left alone, so attaching a
        // fragment this class just created changes nothing.
        super.onAttachFragment(fragment);
        //把生成过的Fragment的实例赋予相应的变量
        if (mMessagesFragment == null && fragment instanceof MessagesFragment) {
            mMessagesFragment = (MessagesFragment) fragment;
        } else if (mContactsFragment == null && fragment instanceof ContactsFragment) {
            mContactsFragment = (ContactsFragment) fragment;
        } else if (mPersonnelFragment == null && fragment instanceof PersonnelFragment) {
            mPersonnelFragment = (PersonnelFragment) fragment;
        } else if (mMineFragment == null && fragment instanceof MineTestFragment) {
            mMineFragment = (MineTestFragment) fragment;
        }
    }

    /**
     * Clears the selected state of every tab icon and label, so only the tab set afterwards is
     * highlighted.
     */
    private void setAllSelectionTabUi() {
        mainIvMessages.setSelected(false);
        mainTvMessages.setSelected(false);
        mainIvContacts.setSelected(false);
        mainTvContacts.setSelected(false);
        mainIvPersonnel.setSelected(false);
        mainTvPersonnel.setSelected(false);
        mainIvMine.setSelected(false);
        mainTvMine.setSelected(false);
    }

    private void setImConnectionListener() {
        TIMManager.getInstance().setConnectionListener(new TIMConnListener() {
            // Each time the IM connection comes up, this logs in again with the stored id as a
            // string and its user signature; the result comes back to this activity through
            // onError or onSuccess.
            @Override
            public void onConnected() {
                //连接成功后登录IM
                LoginBusiness.loginIm(LoginInfo.getInstance().getId() + "", LoginInfo.getInstance().getTimUserSig(), IndexActivity.this);
            }

            @Override
            public void onDisconnected(int i, String s) {
                // 0 on "onImConnectionStatus" marks the IM link as down; onSuccess posts 1 for up.
                RxBus.get().post("onImConnectionStatus", 0);
                //连接被断开
            }

            @Override
            public void onWifiNeedAuth(String s) {
                //连接的Wifi需要portal认证
            }
        });
    }

    @Override
    public void onError(int i, String s) {
        // Every login failure is reported as disconnected first. Only codes 6023, 6206, 6207 and
        // 6208 also send the user to the login screen: 6208 shows kick_logout and the other three
        // show login_error. Any other code keeps this screen.
        RxBus.get().post("onImConnectionStatus", 0);
        if (i == 6023 || i == 6206 || i == 6207 || i == 6208) {
            //被踢下线或票据过期
            if (i == 6208) {
                ToastUtil.showShort(this, getString(R.string.kick_logout));
            } else {
                ToastUtil.showShort(this, getString(R.string.login_error));
            }
            AppUtils.jump(this, LoginActivity.class, 2);
        }
    }

    @Override
    public void onSuccess() {
        RxBus.get().post("onImConnectionStatus", 1);
        //登录成功回调
    }


    @Override
    public void setMsgNum(int num) {
        // Picks the badge by count: 0 hides it, 1 to 9 shows the digit on the small background, 10
        // to 99 shows the number on the wider one, and 100 or more shows "99+". Example: 7 gives
        // "7", 42 gives "42" and 150 gives "99+".
        Logger.e("NUM---------------------" + num);
        if (num == 0) {
            tvNum.setVisibility(View.INVISIBLE);
        } else if (num < 10) {
            tvNum.setText(num + "");
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setBackgroundResource(R.drawable.bg_messaga_num_less_ten);
            Logger.e("bbbbb--------------------" + num);
        } else if (num < 100) {
            tvNum.setText(num + "");
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setBackgroundResource(R.drawable.bg_messaga_num_more_ten);
        } else {
            tvNum.setText("99+");
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setBackgroundResource(R.drawable.bg_messaga_num_more_ten);
        }
    }

    @Override
    public void PersonnelFragment(Bundle bundle) {
        // Opens the personnel tab the way setSelectionTab does, but a newly created
        // PersonnelFragment receives bundle as its arguments; if the fragment already exists it is
        // only shown, and bundle does not reach it.
        FragmentTransaction fragmentTransaction = mSupportFragmentManager.beginTransaction();
        setAllSelectionTabUi();
        //隐藏所有的Fragment
        hideAllFragments(fragmentTransaction);

        if (mPersonnelFragment == null) {
            mPersonnelFragment = new PersonnelFragment();
            // The arguments are attached before the fragment is added to the transaction.
            mPersonnelFragment.setArguments(bundle);
            fragmentTransaction.add(R.id.main_ll_content, mPersonnelFragment);
        } else {
            fragmentTransaction.show(mPersonnelFragment);
        }
        mainIvPersonnel.setSelected(true);
        mainTvPersonnel.setSelected(true);
        fragmentTransaction.commit();//提交
    }
}
