/*
 * Lists PigEventRecord.Batch.Record items, each as a name and a number field that is edited
 * through a CalculatorPad popup instead of the soft keyboard. A click on a row's field focuses it
 * and shows one shared pad, tagged with that field. When the pad reports a result,
 * onCalculateComplete reads the row position stored on the field, writes the truncated result into
 * the record and rebinds that row. The field is focusable only while the pad is editing it.
 */
package com.renvezo.serviceapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.PigEventRecord;
import com.renvezo.serviceapp.utils.KeyboardUtils;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.view.CalculatorPad;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多记录的适配器
 */
public class MoreRecordsAdapter<T> extends BaseRecyclerAdapter<MoreRecordsAdapter.ViewHolder>
        implements CalculatorPad.OnCalculatorCompleteListener {
    Context mContext;
    List<T> list = new ArrayList<>();
    /**
     * Created on the first click and then reused for every row; its tag points at the field being
     * edited.
     */
    private CalculatorPad mCalculatorPad;

    public MoreRecordsAdapter() {
    }

    public void setData(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List getDatas() {
        return this.list;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        mContext = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_more_records, parent, false);
        ViewHolder viewHolder = new ViewHolder(v, true);
        KeyboardUtils.hideEditSoftInputOnFocus(viewHolder.mEtValue);//隐藏输入法
        // The field is not focusable until clicked, so a tap reaches the click listener and no
        // keyboard opens. The visible cursor only shows once the field gains focus.
        viewHolder.mEtValue.setFocusable(false);
        viewHolder.mEtValue.setCursorVisible(true);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, boolean isItem) {
        PigEventRecord.Batch.Record record = (PigEventRecord.Batch.Record) list.get(position);
        if (record == null) {
            holder.mTvDiarrhea.setText(StringUtils.nullToEmpty(""));
            // A null record shows an empty name and value but still stores its position.
            holder.mEtValue.setTag(position);
            holder.mEtValue.setText("");
            return;
        }
        holder.mTvDiarrhea.setText(StringUtils.nullToEmpty(record.getDiseaseName()));
        if (record.getNum() <= 0) { //数量，0时表示没有数量，则隐藏
            holder.mEtValue.setText("");
        } else {
            // For example, num 12 shows "12", while 0 or -3 leaves the field empty.
            holder.mEtValue.setText(record.getNum() + "");
        }
        // onCalculateComplete reads this position back to find the record to update.
        holder.mEtValue.setTag(position);

        //点击事件
        holder.mEtValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    View root = activity.getWindow().getDecorView();
                    KeyboardUtils.hideSoftInput(activity);//隐藏输入法
                    holder.mEtValue.setFocusable(true);
                    // Places the cursor after the current text before focusing.
                    holder.mEtValue.setSelection(holder.mEtValue.getText().toString().length());
                    holder.mEtValue.requestFocus();
                    holder.mEtValue.requestFocusFromTouch();
                    if (mCalculatorPad == null) {
                        mCalculatorPad = new CalculatorPad(mContext);
                        mCalculatorPad.setCompleteListener(MoreRecordsAdapter.this);
                    }
                    // Retagging on every click makes the shared pad report to the field clicked
                    // last, even if the pad is already showing.
                    mCalculatorPad.setTag(view);
                    if (!mCalculatorPad.isShowing()) {
                        mCalculatorPad.showAtLocation(root, Gravity.BOTTOM, 0, 0);
                    }
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onCalculateComplete(CalculatorPad calculatorPad, double result) {
        // The tag is the EditText that was clicked, stored in onClick.
        Object tag = calculatorPad.getTag();
        if (tag == null) {
            return;
        }
        if (tag instanceof EditText) {
            EditText editText = (EditText) tag;
            editText.setFocusable(false);
            // This is the position saved at bind time, unboxed from Integer.
            int position = (int) editText.getTag();
            PigEventRecord.Batch.Record record = (PigEventRecord.Batch.Record) list.get(position);
            // A null record at this position has nothing to update.
            if (record == null) {
                return;
            }
            // The cast drops the fraction, so 3.9 becomes 3 and -2.5 becomes -2. A result of zero
            // or less shows as an empty field after the rebind.
            record.setNum((int) result);
            // Rebinding the row redraws the field from the updated record.
            notifyItemChanged(position);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_diarrhea)
        TextView mTvDiarrhea;
        @BindView(R.id.tv_diarrhea_value)
        EditText mEtValue;

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
