package com.renvezo.serviceapp.view;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.renvezo.serviceapp.R;

/**
 * Generic row holder: finds views by id once and caches them, and sets text, size, visibility,
 * selection, a tag and click listeners on them. Clicks report the holder's adapter position.
 */
public class RVViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public RVViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public RVViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    /**
     * The size is in sp.
     */
    public RVViewHolder setTextSize(int viewId, float size) {
        ((TextView) getView(viewId)).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public RVViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public RVViewHolder setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    /**
     * Stores tag on the view under R.id.view_key_tag, where click handlers read it back.
     */
    public RVViewHolder setDefaultTag(int viewId, Object tag) {
        getView(viewId).setTag(R.id.view_key_tag, tag);
        return this;
    }

    public RVViewHolder setOnClickListener(int viewId, final OnItemClickListener listener) {
        getView(viewId).setOnClickListener(v -> listener.onItemClick(v, getAdapterPosition()));
        return this;
    }

    /**
     * Listens to clicks on the whole row.
     */
    public RVViewHolder setOnItemClickListener(final OnItemClickListener listener) {
        itemView.setOnClickListener(v -> listener.onItemClick(v, getAdapterPosition()));
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
