/*
 * Lists pig houses in a refreshable RecyclerView adapter and reports taps over RxBus. Data comes
 * from setList or addList, and both refresh the whole view. Each row shows the house name and its
 * pen count. A tap wraps the entity in a CommonItemEvent and posts it as FarmPiggerItmeClick.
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
import com.renvezo.serviceapp.entity.PigHouseEntity;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.utils.StringUtils;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class PiggerAdapter<T> extends BaseRecyclerAdapter<PiggerAdapter.PiggerViewHolder> {
  /**
   * Set from the parent's context each time a holder is created.
   */
  Context mContext;
  List<T> list;

  public void setList(List<T> list) {
    this.list = list;
    notifyDataSetChanged();
  }


  /**
   * Creates the list on first use before appending, so it can be called before setList; addList
   * itself must not be null.
   */
  public void addList(List<T> addList) {
    if (this.list == null) {
      this.list = new ArrayList<>();
    }
    this.list.addAll(addList);
    notifyDataSetChanged();
  }

  @Override
  public int getAdapterItemCount() {
    return list == null ? 0 : list.size();
  }

  @Override
  public PiggerAdapter.PiggerViewHolder getViewHolder(View view) {
    // Holders built here skip the ButterKnife lookup, so their text fields stay null.
    return new PiggerViewHolder(view, false);
  }

  @Override
  public PiggerAdapter.PiggerViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
    mContext = parent.getContext();
    LayoutInflater layoutInflater = LayoutInflater.from(mContext);
    View v = layoutInflater.inflate(R.layout.item_pigger, parent, false);
    return new PiggerViewHolder(v, true);
  }

  @Override
  public void onBindViewHolder(final PiggerViewHolder holder, int position, boolean isItem) {
    final PigHouseEntity entity = (PigHouseEntity) list.get(position);
    // A null entry returns before any view or listener is set.
    if (entity == null) {
      return;
    }
    holder.mTvPiggerName.setText(StringUtils.nullToEmpty(entity.name));
    // Shows the label followed by the count; for example, pigpenNum 12 shows the label and then
    // 12.
    holder.mTvField.setText("栏数：" + entity.pigpenNum);
    holder.itemView.setOnClickListener(v -> {
      CommonItemEvent<PigHouseEntity> commonItemEvent = new CommonItemEvent<>();
      commonItemEvent.event = entity;
      RxBus.get().post("FarmPiggerItmeClick", commonItemEvent);
    });
  }

  static class PiggerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_pigger_name)
    TextView mTvPiggerName;
    @BindView(R.id.tv_field)
    TextView mTvField;
    public PiggerViewHolder(View itemView, boolean inject) {
      super(itemView);
      if (inject) {
        ButterKnife.bind(this, itemView);
      }
    }
  }
}
