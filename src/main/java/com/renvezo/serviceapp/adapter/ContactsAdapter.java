package com.renvezo.serviceapp.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.SortModel;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.view.RVViewHolder;

/**
 * Contacts rows (SortModel: avatar and nickname) under sticky letter headers; rows whose
 * firstLetter starts with the same letter share a header ("#" when it is empty).
 */
public class ContactsAdapter extends LetterListAdapter<SortModel> {

    /**
     * Position of the first row under the section letter, or -1 when there is none.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getAdapterItemCount(); i++) {
            if (letter(mList.get(i)).charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    String letter(SortModel model) {
        return TextUtils.isEmpty(model.firstLetter) ? "#" : model.firstLetter.substring(0, 1).toUpperCase();
    }

    @Override
    public RVViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        RVViewHolder holder = new RVViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personnel, parent, false));
        holder.setVisibility(R.id.item_personnel_company_tv, View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(RVViewHolder holder, int position, boolean isItem) {
        SortModel model = mList.get(position);
        holder.setText(R.id.item_personnel_name_tv, StringUtils.nullToEmpty(model.nickname));
        loadHead(holder.getView(R.id.item_personnel_head_iv), model.avatar);
    }
}
