/*
 * Shows topic images in a grid of square cells, one for each string in the list, and loads each
 * image with Glide. It works like TopicImgAdapter, but a tap posts its CommonItemEvent under the
 * tag "OnItemClikTopicSearchImg", so search results and the normal topic view reach different
 * subscribers. getView inflates and sizes a cell only when no view is offered for reuse, and
 * otherwise takes the ViewHolder from the view's tag. setData replaces the list without
 * refreshing.
 */
package com.renvezo.serviceapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.TopicEntity;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.utils.ScreenUtils;
import com.renvezo.serviceapp.utils.SizeUtils;
import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;

import java.util.List;

/**
 * 题目图片适配器
 */

public class TopicSearchImgAdapter<T> extends BaseAdapter {
    private Context context;
    private TopicEntity topicEntity;
    private List<T> list;
    /**
     * A single field that is overwritten on each getView call, so it holds only the holder last
     * used.
     */
    private ViewHolder holder;

    public TopicSearchImgAdapter(Context context, TopicEntity topicEntity) {
        this.context=context;
        this.topicEntity=topicEntity;
    }

    /**
     * The grid shows new data only after the adapter is notified elsewhere.
     */
    public void setData(List<T> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still index the list directly.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_topic_img, parent, false);
            holder.item_topic_img_rl = (RelativeLayout) convertView.findViewById(R.id.item_topic_img_rl);
            holder.item_topic_img_iv = (ImageView) convertView.findViewById(R.id.item_topic_img_iv);
            int screenWidth = ScreenUtils.getScreenWidth(context);
            // The cell side is one third of the screen width less a 20-unit margin, and the height
            // is set equal to it so each cell is square.
            int width = (screenWidth - SizeUtils.dp2px(context, 20.0F)) / 3;
            // The params must come from an AbsListView parent, because inflate was given the
            // parent but not attached to it.
            AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) convertView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            convertView.setLayoutParams(layoutParams);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The cast fails unless the element at this position is a String.
        String topicImg = (String)list.get(position);

        Glide.with(context)
                .load(topicImg)
                .into(holder.item_topic_img_iv);

        //监听
        convertView.setOnClickListener(v -> {

                    // Receivers listen for this tag, which differs from the one TopicImgAdapter
                    // uses.
                    RxBus.get().post("OnItemClikTopicSearchImg", new CommonItemEvent(position, topicEntity));
                }
        );

        return convertView;
    }

    class ViewHolder {
        private RelativeLayout item_topic_img_rl;
        private ImageView item_topic_img_iv;
    }

}
