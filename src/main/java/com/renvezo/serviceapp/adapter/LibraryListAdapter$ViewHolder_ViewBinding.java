/*
 * Connects the fields of a library book row holder to the views in its item layout, and clears
 * them when the row is released. The constructor looks up the cover image, title, tag flow layout,
 * read count, publish time, divider and the clickable info area by id, and stores each on the
 * target holder. unbind nulls those same fields and may only run once per binding, because it
 * clears its own reference to the holder before nulling them.
 */
package com.renvezo.serviceapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.view.FlowLabelLayout;

public class LibraryListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LibraryListAdapter.ViewHolder target;

    @UiThread
    public LibraryListAdapter$ViewHolder_ViewBinding(LibraryListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view is of another class. The
        // quoted field name appears in that error.
        target.bookImgIv = Utils.findRequiredViewAsType(source, R.id.book_img_iv, "field 'bookImgIv'", ImageView.class);
        target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.book_name_tv, "field 'bookNameTv'", TextView.class);
        target.bookLabelFlowlayout = Utils.findRequiredViewAsType(source, R.id.book_label_flowlayout, "field 'bookLabelFlowlayout'", FlowLabelLayout.class);
        target.bookReadNumTv = Utils.findRequiredViewAsType(source, R.id.book_read_num_tv, "field 'bookReadNumTv'", TextView.class);
        target.bookPublishTimeTv = Utils.findRequiredViewAsType(source, R.id.book_publish_time_tv, "field 'bookPublishTimeTv'", TextView.class);
        target.bookInfoLine = Utils.findRequiredView(source, R.id.book_info_line, "field 'bookInfoLine'");
        target.bookInfoLayout = Utils.findRequiredViewAsType(source, R.id.book_info_layout, "field 'bookInfoLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LibraryListAdapter.ViewHolder target = this.target;
        // A repeated unbind fails here, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bookImgIv = null;
        target.bookNameTv = null;
        target.bookLabelFlowlayout = null;
        target.bookReadNumTv = null;
        target.bookPublishTimeTv = null;
        target.bookInfoLine = null;
        target.bookInfoLayout = null;
    }
}
