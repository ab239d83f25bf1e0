/*
 * Shows the message list in a fragment with a title that carries the message count.
 * MessagesPresenter loads and pages the data, then drives this view through MessagesContract.View.
 * It sets or appends adapter rows, reads them back with getDataRv, updates the title, and ends
 * refresh or load-more on the XRefreshView. Gestures and item taps are passed to the presenter, so
 * the fragment holds only the adapter and the views.
 */
package com.renvezo.serviceapp.ui.home;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.adapter.MessagesAdapter;
import com.renvezo.serviceapp.base.BaseFragment;
import com.renvezo.serviceapp.presenter.home.MessagesContract;
import com.renvezo.serviceapp.presenter.home.MessagesPresenter;
import com.renvezo.serviceapp.view.FooterView;
import com.renvezo.serviceapp.view.HeaderView;
import com.renvezo.serviceapp.view.RecyclerItemClickListener;

import java.util.List;

public class MessagesFragment extends BaseFragment<MessagesPresenter> implements MessagesContract.View {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.xrv_messages)
    XRefreshView xrvMessages;
    @BindView(R.id.rv_messages)
    RecyclerView rvMessages;

    MessagesAdapter mMessagesAdapter;

    @Override
    protected MessagesPresenter getPresenter() {
        return new MessagesPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_messages;
    }

    @Override
    protected void initView() {
        // Starts with the plain title until the presenter reports a count.
        setTitle(0);

        mMessagesAdapter = new MessagesAdapter();
        rvMessages.setLayoutManager(new LinearLayoutManager(mContext));
        rvMessages.setAdapter(mMessagesAdapter);
        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip
        // measuring itself again on each update.
        rvMessages.setHasFixedSize(true);
        xrvMessages.setMoveForHorizontal(true);
        // Pull refresh and pull-up loading are both switched off here, so a user's drag does not
        // start the listener's refresh or load-more callbacks.
        xrvMessages.setPullRefreshEnable(false);
        xrvMessages.setPullLoadEnable(false);
        xrvMessages.setCustomHeaderView(new HeaderView(mContext));
        mMessagesAdapter.setCustomLoadMoreView(new FooterView(mContext));
        xrvMessages.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is tied to the thread that runs this callback. The presenter call
                // therefore runs on that thread one second (1000 ms) later.
                new Handler().postDelayed(() -> mPresenter.onRefresh(), 1000);
            }

            @Override
            public void onLoadMore(boolean isSlience) {
                // isSlience is passed through unchanged, so the presenter can tell a silent
                // load-more from a visible one.
                new Handler().postDelayed(() -> mPresenter.onLoadMore(isSlience), 1000);
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
        // Only single taps reach the presenter, with the tapped view and its adapter position.
        // Long presses are ignored.
        rvMessages.addOnItemTouchListener(new RecyclerItemClickListener(mContext, rvMessages, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mPresenter.onItemClick(view, position);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    @Override
    protected void initDataAndLoadData() {
        mPresenter.initDataAndLoadData();
    }

    @Override
    public void setTitle(int count) {
        // Zero uses the plain string. Any other count, negative ones included, is put into
        // messages_num with String.format: a count of 3 fills the format's placeholder with 3.
        if (count == 0) {
            String title = mContext.getResources().getString(R.string.messages);
            tvTitle.setText(title);
        } else {
            String title = mContext.getResources().getString(R.string.messages_num);
            tvTitle.setText(String.format(title, count));
        }
    }

    @Override
    public void notifyDataSetChanged() {
        mMessagesAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDataRv(List data) {
        // setData replaces the rows, as for a first load or refresh. addDataRv below appends them,
        // as for the next page.
        mMessagesAdapter.setData(data);
    }

    @Override
    public void addDataRv(List data) {
        mMessagesAdapter.addData(data);
    }

    @Override
    public List getDataRv() {
        // Returns the adapter's own list, so the presenter can look at the rows currently shown,
        // for example to find the tapped item or the last row before paging.
        return mMessagesAdapter.getDatas();
    }

    @Override
    public void stopLoadMore(boolean hasMore) {
        // Ends the load-more state; hasMore tells XRefreshView whether more pages may follow.
        xrvMessages.stopLoadMore(hasMore);
    }

    @Override
    public void stopRefresh(boolean success) {
        xrvMessages.stopRefresh(success);
    }

}
