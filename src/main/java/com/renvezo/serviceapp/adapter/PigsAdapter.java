/*
 * Lists pigs in a refreshable adapter with a selection mark on each row, and reports taps over
 * RxBus. setList replaces the data and refreshes everything. Each row shows the ear tag, herd and
 * house names, and shows the mark when isSelectPigsEvent is true. A tap changes nothing in the
 * adapter: it posts the row position and the current selection flag as PigsSelectItemEvent.
 */
package com.renvezo.serviceapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.SelectPigs;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.utils.StringUtils;
import com.hwangjr.rxbus.RxBus;

import java.util.List;

public class PigsAdapter<T> extends BaseRecyclerAdapter<PigsAdapter.EarViewHolder> {
  List<T> list;


  public void setList(List<T> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  /**
   * Returns the field itself, so changes made through it appear after the next refresh.
   */
  public List<T> getList() {
    return list;
  }

  @Override
  public int getAdapterItemCount() {
    return list == null ? 0 : list.size();
  }

  @Override
  public PigsAdapter.EarViewHolder getViewHolder(View view) {
    return new PigsAdapter.EarViewHolder(view, false);
  }

  @Override
  public PigsAdapter.EarViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
    LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
    View view = mInflater.inflate(R.layout.item_query_pigs, parent, false);
    return new PigsAdapter.EarViewHolder(view, true);
  }

  @Override
  public void onBindViewHolder(final EarViewHolder holder, int position, boolean isItem) {
    // Entries must be SelectPigs.RootEntity, or the cast throws.
    final SelectPigs.RootEntity entity = (SelectPigs.RootEntity) list.get(position);
    holder.mTvGrades.setText(StringUtils.nullToEmpty(entity.earBrand));
    holder.mTvHerd.setText(StringUtils.nullToEmpty(entity.swineryName));
    holder.mTvPigGery.setText(StringUtils.nullToEmpty(entity.houseName));
    if (entity.isSelectPigsEvent) {
      holder.mIvSelect.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE rather than GONE keeps the mark's space in the layout when a row is not
      // selected.
      holder.mIvSelect.setVisibility(View.INVISIBLE);
    }
    holder.itemView.setOnClickListener(v -> {
      CommonItemEvent commonItemEvent = new CommonItemEvent<>();
      // Sends the position captured at bind time; for example, tapping the third row posts 2
      // together with that row's current flag.
      commonItemEvent.position = position;
      commonItemEvent.event = entity.isSelectPigsEvent;
      RxBus.get().post("PigsSelectItemEvent", commonItemEvent);
    });

  }


  static class EarViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.tv_grades)
    TextView mTvGrades;
    @BindView(R.id.tv_herd)
    TextView mTvHerd;
    @BindView(R.id.tv_pig_gery)
    TextView mTvPigGery;

    public EarViewHolder(View view, boolean consume) {
      super(view);
      if (consume) {
        ButterKnife.bind(this, view);
      }
    }
  }
}
