/*
 * Shows production events as a timeline in a refreshable adapter. setList swaps in the data and
 * refreshes. Each row sets its connector visibility from its position, then fills in month, day,
 * count and an event label from a ProductionEntity. A tap posts the entity in a CommonItemEvent as
 * ProduceOverviewItemClick. The connector step reads list.size(), so each row depends on the whole
 * list, not only its own entry.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.ProductionEntity;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.utils.DateUtil;
import com.hwangjr.rxbus.RxBus;

import java.util.Calendar;
import java.util.List;

public class ProduceOverviewAdapter<T> extends BaseRecyclerAdapter<ProduceOverviewAdapter.ProduceOverviewViewViewHolder> {
  /**
   * Refreshed from the parent each time a holder is created.
   */
  Context mContext;
  List<T> list;

  public void setList(List<T> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  @Override
  public int getAdapterItemCount() {
    return list == null ? 0 : list.size();
  }

  @Override
  public ProduceOverviewViewViewHolder getViewHolder(View view) {
    // Holders made here skip ButterKnife, leaving all six view fields null.
    return new ProduceOverviewViewViewHolder(view, false);
  }

  @Override
  public ProduceOverviewViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
    mContext = parent.getContext();
    LayoutInflater layoutInflater = LayoutInflater.from(mContext);
    View v = layoutInflater.inflate(R.layout.item_produce_overview, parent, false);
    return new ProduceOverviewViewViewHolder(v, true);
  }

  @Override
  public void onBindViewHolder(final ProduceOverviewViewViewHolder holder, int position, boolean isItem) {
    // The first row hides its top connector and the last row hides its bottom one. Position 0 is
    // checked first, and a one-item list hides both connectors.
    if (position == 0) {
      holder.mVTop.setVisibility(View.INVISIBLE);
      holder.mVBottom.setVisibility(list.size() == 1 ? View.INVISIBLE : View.VISIBLE);
    } else if (position == list.size() - 1) {
      holder.mVTop.setVisibility(View.VISIBLE);
      holder.mVBottom.setVisibility(View.INVISIBLE);
    } else {
      holder.mVTop.setVisibility(View.VISIBLE);
      holder.mVBottom.setVisibility(View.VISIBLE);
    }
    // The null check comes after the connector step, so a null entry still gets its connectors set
    // but no text or listener.
    final ProductionEntity entity = (ProductionEntity) list.get(position);
    if (entity == null) {
      return;
    }
    holder.itemView.setOnClickListener(v -> {
      CommonItemEvent commonItemEvent = new CommonItemEvent<>();
      commonItemEvent.event = entity;
      RxBus.get().post("ProduceOverviewItemClick", commonItemEvent);
    });
    Calendar calendar = DateUtil.str2Calendar(entity.eventDate, "yyyy-MM-dd");
    calendar.get(Calendar.YEAR);
    // Calendar months are zero-based, so one is added: a March date gives 2 and is shown as 3.
    int month = calendar.get(Calendar.MONTH) + 1;
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    // Concatenating with an empty string turns the ints into text; setText with a bare int would
    // be read as a resource id.
    holder.mTvMonth.setText("" + (month));
    holder.mTvDay.setText("" + day);
    holder.mTvNumber.setText("" + entity.num);
    // Types 1 to 4 map to fixed labels for pig intake, weighing, death and sale; any other value
    // sets no label.
    if (entity.eventType == 1) {
      holder.mTvAtributes.setText("进猪");
    } else if (entity.eventType == 2) {
      holder.mTvAtributes.setText("称猪");
    } else if (entity.eventType == 3) {
      holder.mTvAtributes.setText("死亡");
    } else if (entity.eventType == 4) {
      holder.mTvAtributes.setText("卖猪");
    }
  }

  static class ProduceOverviewViewViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.v_top)
    View mVTop;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.v_bottom)
    View mVBottom;
    @BindView(R.id.tv_atributes)
    TextView mTvAtributes;
    @BindView(R.id.tv_number)
    TextView mTvNumber;

    public ProduceOverviewViewViewHolder(View itemView, boolean inject) {
      super(itemView);
      if (inject) {
        ButterKnife.bind(this, itemView);
      }
    }
  }
}
