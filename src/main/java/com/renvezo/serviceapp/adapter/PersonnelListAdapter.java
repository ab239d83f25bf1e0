package com.renvezo.serviceapp.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.List6s;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.view.RVViewHolder;

/**
 * 6S personnel rows (List6s: avatar, nickname, company) under sticky letter headers. The list is
 * sorted by company letter first, so the header is the companysortLetters letter.
 */
public class PersonnelListAdapter extends LetterListAdapter<List6s> {

    @Override
    String letter(List6s item) {
        return TextUtils.isEmpty(item.companysortLetters) ? "#" : item.companysortLetters.substring(0, 1);
    }

    @Override
    public RVViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new RVViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personnel, parent, false));
    }

    /**
     * Shows the person's round avatar, nickname and company in an item_personnel row.
     */
    @Override
    public void onBindViewHolder(RVViewHolder holder, int position, boolean isItem) {
        List6s item = mList.get(position);
        holder.setText(R.id.item_personnel_name_tv, StringUtils.nullToEmpty(item.nickname));
        holder.setText(R.id.item_personnel_company_tv, StringUtils.nullToEmpty(item.company));
        loadHead(holder.getView(R.id.item_personnel_head_iv), item.avatar);
    }
}
