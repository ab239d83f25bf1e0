/*
 * Shows a RecyclerView list in which each element is cast to MeetingInfoEntity and becomes one row
 * holding that month's meetings as a vertical timeline. onBindViewHolder empties the row's
 * container and calls initMeetInfoView once per meeting to inflate, fill and colour a timeline
 * entry. The entry's colour comes from a 12-slot palette chosen by the row position. Tapping an
 * entry posts its MeetingEntity on RxBus under the tag "ConferenceDetailOnClik". setData and
 * addData do not notify the adapter, so the caller must refresh it after changing the data.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.MeetingEntity;
import com.renvezo.serviceapp.entity.MeetingInfoEntity;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * T is not constrained, but onBindViewHolder casts every element to MeetingInfoEntity, so any
 * other element type throws ClassCastException when its row is bound.
 */
public class ConferenceNewsAdapter<T> extends RecyclerView.Adapter<ConferenceNewsAdapter.ViewHolder> {
    Context mContext;
    /**
     * Starts empty, but setData can make it null; getItemCount and addData both allow for that.
     */
    private List<T> list = new ArrayList<>();

    public ConferenceNewsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list object itself, so a later addData appends into that same list.
     */
    public void setData(List<T> list) {
        this.list = list;
    }

    /**
     * A null list is replaced with a new empty one before appending; a null argument would make
     * addAll throw.
     */
    public void addData(List<T> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
    }

    /**
     * Returns the live list, so changes made to it show up at the next bind.
     */
    public List<T> getDatas() {
        return list;
    }

    @Override
    public ConferenceNewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; attachToRoot is false because
        // RecyclerView attaches the view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conference_news_list, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ConferenceNewsAdapter.ViewHolder holder, int position) {
        // Holders are recycled, so the meeting views added for a row shown earlier must be removed
        // first; otherwise entries from several months would pile up in one row.
        if (holder.itemConferenceNewsListLayout.getChildCount() > 0) {
            holder.itemConferenceNewsListLayout.removeAllViews();
        }
        // Colour slot 0 to 11. For example, row 13 gives 13 % 12 = 1, the 41bed3 colours. Slots 10
        // and 11 reuse the colours of slots 0 and 1.
        int pos = position % 12;
        MeetingInfoEntity data = (MeetingInfoEntity) list.get(position);
        // A month with a null or empty meeting list is left as an empty row.
        if (data.getMeetlist() != null && data.getMeetlist().size() > 0) {
            for (int i = 0; i < data.getMeetlist().size(); i++) {
                MeetingEntity meetingEntity = data.getMeetlist().get(i);
                // i is the meeting's index within its month and decides whether the month label
                // shows. position, the row index, decides whether the timeline's top line is
                // drawn.
                View view = initMeetInfoView(data.getMouth(),meetingEntity, i, pos,position);
                holder.itemConferenceNewsListLayout.addView(view);
            }
        }
    }

    /**
     * Inflates one timeline entry and fills it with the meeting's name, place, date range and
     * month number. It then sets which parts are visible and colours the lines, dots and month
     * text from slot pos.
     */
    private View initMeetInfoView(int mounth, final MeetingEntity meetingEntity, int position, int pos,int customPosition) {
        // Inflating with a null root means the layout's own root layout attributes are not
        // applied; the container later adds the view with default parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_conference_news, null);
        View topLineView = view.findViewById(R.id.item_conference_top_line);
        View centerLineView = view.findViewById(R.id.item_conference_center_line);
        TextView monthNumTv = (TextView) view.findViewById(R.id.item_conference_month_num_tv);
        TextView monthTv = (TextView) view.findViewById(R.id.item_conference_month_tv);
        ImageView circleIv = (ImageView) view.findViewById(R.id.item_conference_circle_iv);
        TextView titleTv = (TextView) view.findViewById(R.id.item_conference_title_tv);
        TextView addressTv = (TextView) view.findViewById(R.id.item_conference_address_tv);
        TextView startEndTimeTv = (TextView) view.findViewById(R.id.item_conference_start_end_time_tv);
        LinearLayout infoLayout = (LinearLayout) view.findViewById(R.id.item_conference_info_layout);
        titleTv.setText(meetingEntity.getName());
        addressTv.setText(meetingEntity.getPlace());
        // Shows the range as start and end joined by "~", for example "2018-03-01~2018-03-03".
        startEndTimeTv.setText(meetingEntity.getStartDate() + "~" + meetingEntity.getEndDate());
        // Turns the int into a String; setText(int) would treat the number as a string resource
        // id.
        monthNumTv.setText(mounth+"");
        // Only the first meeting of a month shows the month number and label. Later ones use
        // INVISIBLE rather than GONE so they keep the space and their text stays aligned. The top
        // line is hidden only for row 0's first entry, so the timeline starts at its first dot.
        if (position == 0) {
            if(customPosition == 0){
                topLineView.setVisibility(View.INVISIBLE);
            }else {
                topLineView.setVisibility(View.VISIBLE);
            }
            monthTv.setVisibility(View.VISIBLE);
            monthNumTv.setVisibility(View.VISIBLE);
        } else {
            topLineView.setVisibility(View.VISIBLE);
            monthTv.setVisibility(View.INVISIBLE);
            monthNumTv.setVisibility(View.INVISIBLE);
        }
        // position is never negative, so pos is always 0 to 11 and exactly one case applies each
        // time.
        switch (pos) {
            case 0:
                topLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_0074be));
                centerLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_0074be));
                monthNumTv.setBackgroundResource(R.drawable.shape_oval_bg_0074be);
                circleIv.setBackgroundResource(R.drawable.shape_oval_bg_0074be);
                monthTv.setTextColor(mContext.getResources().getColor(R.color.color_0074be));
                break;
            case 1:
                topLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_41bed3));
                centerLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_41bed3));
                monthNumTv.setBackgroundResource(R.drawable.shape_oval_bg_41bed3);
                circleIv.setBackgroundResource(R.drawable.shape_oval_bg_41bed3);
                monthTv.setTextColor(mContext.getResources().getColor(R.color.color_41bed3));
                break;
            case 2:
                topLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_82c927));
                centerLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_82c927));
                monthNumTv.setBackgroundResource(R.drawable.shape_oval_bg_82c927);
                circleIv.setBackgroundResource(R.drawable.shape_oval_bg_82c927);
                monthTv.setTextColor(mContext.getResources().getColor(R.color.color_82c927));
                break;
            case 3:
                topLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_e9dc14));
                centerLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_e9dc14));
                monthNumTv.setBackgroundResource(R.drawable.shape_oval_bg_e9dc14);
                circleIv.setBackgroundResource(R.drawable.shape_oval_bg_e9dc14);
                monthTv.setTextColor(mContext.getResources().getColor(R.color.color_e9dc14));
                break;
            case 4:
                topLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_fa9528));
                centerLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_fa9528));
                monthNumTv.setBackgroundResource(R.drawable.shape_oval_bg_fa9528);
                circleIv.setBackgroundResource(R.drawable.shape_oval_bg_fa9528);
                monthTv.setTextColor(mContext.getResources().getColor(R.color.color_fa9528));
                break;
            case 5:
                topLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_ff3c37));
                centerLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_ff3c37));
                monthNumTv.setBackgroundResource(R.drawable.shape_oval_bg_ff3c37);
                circleIv.setBackgroundResource(R.drawable.shape_oval_bg_ff3c37);
                monthTv.setTextColor(mContext.getResources().getColor(R.color.color_ff3c37));
                break;
            case 6:
                topLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_f7357a));
                centerLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_f7357a));
                monthNumTv.setBackgroundResource(R.drawable.shape_oval_bg_f7357a);
                circleIv.setBackgroundResource(R.drawable.shape_oval_bg_f7357a);
                monthTv.setTextColor(mContext.getResources().getColor(R.color.color_f7357a));
                break;
            case 7:
                topLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_f735b9));
                centerLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_f735b9));
                monthNumTv.setBackgroundResource(R.drawable.shape_oval_bg_f735b9);
                circleIv.setBackgroundResource(R.drawable.shape_oval_bg_f735b9);
                monthTv.setTextColor(mContext.getResources().getColor(R.color.color_f735b9));
                break;
            case 8:
                topLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_be35f7));
                centerLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_be35f7));
                monthNumTv.setBackgroundResource(R.drawable.shape_oval_bg_be35f7);
                circleIv.setBackgroundResource(R.drawable.shape_oval_bg_be35f7);
                monthTv.setTextColor(mContext.getResources().getColor(R.color.color_be35f7));
                break;
            case 9:
                topLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_4c35f7));
                centerLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_4c35f7));
                monthNumTv.setBackgroundResource(R.drawable.shape_oval_bg_4c35f7);
                circleIv.setBackgroundResource(R.drawable.shape_oval_bg_4c35f7);
                monthTv.setTextColor(mContext.getResources().getColor(R.color.color_4c35f7));
                break;
            case 10:
                topLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_0074be));
                centerLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_0074be));
                monthNumTv.setBackgroundResource(R.drawable.shape_oval_bg_0074be);
                circleIv.setBackgroundResource(R.drawable.shape_oval_bg_0074be);
                monthTv.setTextColor(mContext.getResources().getColor(R.color.color_0074be));
                break;
            case 11:
                topLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_41bed3));
                centerLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_41bed3));
                monthNumTv.setBackgroundResource(R.drawable.shape_oval_bg_41bed3);
                circleIv.setBackgroundResource(R.drawable.shape_oval_bg_41bed3);
                monthTv.setTextColor(mContext.getResources().getColor(R.color.color_41bed3));
                break;
        }
        // The listener is set on every inflated entry and captures that entry's meeting.
        // Subscribers registered for the tag receive the MeetingEntity.
        infoLayout.setOnClickListener(v -> RxBus.get().post("ConferenceDetailOnClik", meetingEntity));
        return view;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds only the container. The timeline entries inside it are inflated again on each bind and
     * are not recycled.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_conference_news_list_layout)
        LinearLayout itemConferenceNewsListLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView field from itemView through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

}
