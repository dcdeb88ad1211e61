/*
 * Renders ChannelResp.Icon entries as cannel_icon_item cells in an EasyRVAdapter list. Glide loads
 * each icon image into the img view, the name is set on the title view, and taps go to the
 * supplied listener.
 */
package com.zentazo.xy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zentazo.xy.R;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.common.OnRvItemClickListener;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class IconAdapter extends EasyRVAdapter<ChannelResp.Icon> {
    private OnRvItemClickListener itemClickListener;

    public IconAdapter(Context context, List<ChannelResp.Icon> data, OnRvItemClickListener itemClickListener) {
        super(context, data, R.layout.cannel_icon_item);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onBindData(final EasyRVHolder holder, final int position, final ChannelResp.Icon item) {
        ImageView imageView = holder.getView(R.id.img);
        // No size override is given here, so Glide sizes the request from the ImageView itself.
        // default_image_big shows until the load finishes.
        Glide.with(mContext).load(item.icon).placeholder(R.drawable.default_image_big).into(imageView);
        holder.setText(R.id.title, item.name);

        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(holder.getItemView(), position, item);
            }
        });
    }
}
