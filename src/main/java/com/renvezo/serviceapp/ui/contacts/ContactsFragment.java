/*
 * Shows a contacts list with sticky section headers, a letter side bar and a search box, and
 * leaves every data decision to ContactsPresenter through the ContactsContract.View methods.
 * initView wires the views. Search text goes to the presenter's filterData, taps and long taps go
 * to the presenter with the adapter's current list, and side-bar letters scroll the list to the
 * adapter's section position. The presenter pushes rows back through setDataRv and addDataRv, and
 * it ends refresh or load-more through stopRefresh and stopLoadMore. initDataAndLoadData only
 * forwards the first load to the presenter.
 */
package com.renvezo.serviceapp.ui.contacts;

import android.graphics.PointF;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.adapter.ContactsAdapter;
import com.renvezo.serviceapp.base.BaseFragment;
import com.renvezo.serviceapp.presenter.contacts.ContactsContract;
import com.renvezo.serviceapp.presenter.contacts.ContactsPresenter;
import com.renvezo.serviceapp.view.FooterView;
import com.renvezo.serviceapp.view.HeaderView;
import com.renvezo.serviceapp.view.RecyclerItemClickListener;
import com.renvezo.serviceapp.view.ScrollSpeedLinearLayoutManger;
import com.renvezo.serviceapp.view.SearchEditText;
import com.renvezo.serviceapp.view.SideBar;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public class ContactsFragment extends BaseFragment<ContactsPresenter> implements ContactsContract.View, SideBar.OnTouchingLetterChangedListener {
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
    @BindView(R.id.commont_top_title_ll)
    LinearLayout commontTopTitleLl;
    @BindView(R.id.et_clear)
    SearchEditText etClear;
    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;
    @BindView(R.id.tv_dialog)
    TextView tvDialog;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.xrv)
    XRefreshView xrv;
    /**
     * Created in initView; this one adapter instance feeds the list, the sticky header decoration
     * and the side-bar position lookups.
     */
    ContactsAdapter contactsAdapter;
    /**
     * Kept in a field because the anonymous smooth scroller below asks this manager for scroll
     * vectors.
     */
    ScrollSpeedLinearLayoutManger linearLayoutManager;

    @Override
    protected ContactsPresenter getPresenter() {
        // The presenter receives this fragment as its view, so its results come back through
        // setDataRv, addDataRv, stopRefresh and stopLoadMore below.
        return new ContactsPresenter(mContext, this);
    }

    @Override
    protected void initView() {
        baseTitleTv.setText(mContext.getResources().getString(R.string.contacts));
        // INVISIBLE rather than GONE, so the back area keeps its space in the title bar and the
        // other title views stay where the layout puts them.
        baseBackLayout.setVisibility(View.INVISIBLE);
        sideBar.setOnTouchingLetterChangedListener(this);
        contactsAdapter = new ContactsAdapter();
        // Overrides smoothScrollToPosition so side-bar jumps use a scroller with a capped duration
        // instead of the default scroller.
        linearLayoutManager = new ScrollSpeedLinearLayoutManger(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        // cap the scroll distance used for timing so long jumps stay quick
                        final int limit = 3000;
                        // LinearSmoothScroller's scroll time grows with distance, so a 12000 px
                        // jump is timed as if it were 3000 px and takes the same time as a 3000 px
                        // jump.
                        return super.calculateTimeForScrolling(dx > limit ? limit : dx);
                    }

                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Reads the outer field, which is assigned before any scroll can be
                        // requested, so the scroller steers toward the target in this manager's
                        // direction.
                        return linearLayoutManager.computeScrollVectorForPosition(targetPosition);
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };

        rvContacts.setLayoutManager(linearLayoutManager);
        rvContacts.setHasFixedSize(true);
        rvContacts.setAdapter(contactsAdapter);
        // Final so the data observer below can reach it.
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(contactsAdapter);
        rvContacts.addItemDecoration(headersDecor);
        rvContacts.addOnItemTouchListener(new RecyclerItemClickListener(mContext, rvContacts, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The presenter gets the whole current list plus the position and picks the row
                // itself.
                mPresenter.onItemClick(contactsAdapter.getList(), position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                mPresenter.onItemLongClick(contactsAdapter.getList(), position);
            }
        }));
        contactsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Whenever the adapter reports a full change, the decoration's cached header views
                // are dropped so section headers are rebuilt for the new rows.
                headersDecor.invalidateHeaders();
            }
        });
        sideBar.setTextView(tvDialog);
        etClear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke, deletions included, re-filters through the presenter with the
                // full current text.
                mPresenter.filterData(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rvContacts.setHasFixedSize(true);
        xrv.setMoveForHorizontal(true);
        // Pull gestures for both refresh and load-more are off here, so the listener below runs
        // only if they are turned on or started elsewhere.
        xrv.setPullRefreshEnable(false);
        xrv.setPullLoadEnable(false);
        xrv.setCustomHeaderView(new HeaderView(mContext));
        contactsAdapter.setCustomLoadMoreView(new FooterView(mContext));
        xrv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The presenter is called 2000 ms after the refresh callback, on the thread whose
                // looper created the Handler.
                new Handler().postDelayed(() -> mPresenter.onRefresh(), 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Uses the same 2000 ms delay, and isSilence is passed through unchanged.
                new Handler().postDelayed(() -> mPresenter.onLoadMore(isSilence), 2000);
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRelease(float direction) {

            }
        });
    }

    @Override
    protected void initDataAndLoadData() {
        mPresenter.initDataAndLoadData();
    }

    @Override
    public void setDataRv(List list) {
        contactsAdapter.setList(list);
    }

    @Override
    public void addDataRv(List list) {
        contactsAdapter.addList(list);
    }

    @Override
    public List getDataRv() {
        // Returns the adapter's list, the same list that item clicks pass to the presenter.
        return contactsAdapter.getList();
    }

    @Override
    public void stopLoadMore(boolean isNoMoreData) {
        xrv.stopLoadMore(isNoMoreData);
    }

    @Override
    public void stopRefresh(boolean isSuccess) {
        xrv.stopRefresh(isSuccess);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_contacts;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Uses only the first character of the touched letter string; with no adapter the position
        // falls back to 0, the top of the list.
        final int position = contactsAdapter != null ? contactsAdapter.getPositionForSection(s.charAt(0)) : 0;
        // -1 means the adapter found no section for that letter, so the list stays where it is.
        if (position != -1) {
            rvContacts.smoothScrollToPosition(position);
        }
    }
}
