/*
 * Adds sticky letter headers to BaseListAdapter rows. A row's header id is the character code of
 * its letter, so adjacent rows with the same letter share one header, which shows that letter.
 * Subclasses supply letter, and it must return at least one character.
 */
package com.renvezo.serviceapp.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.view.RVViewHolder;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

/**
 * Rows under sticky letter headers: rows with the same letter share a header.
 */
public abstract class LetterListAdapter<T> extends BaseListAdapter<T> implements StickyRecyclerHeadersAdapter<RVViewHolder> {

    /**
     * The header letter of a row.
     */
    abstract String letter(T item);

    @Override
    public long getHeaderId(int position) {
        // Example: a row whose letter is "B" gets id 66, and any position at or past the row count
        // gets -1.
        return position < getAdapterItemCount() ? letter(mList.get(position)).charAt(0) : -1;
    }

    @Override
    public RVViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new RVViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticky_letter, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RVViewHolder holder, int position) {
        holder.setText(R.id.sticky_letter_tv, letter(mList.get(position)));
    }
}
