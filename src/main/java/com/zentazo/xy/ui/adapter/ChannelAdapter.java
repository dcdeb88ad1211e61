/*
 * Fills fragment_bookshop_item cards for ChannelResp.ChannelBook items in an EasyRVAdapter list
 * and reports taps to the listener passed in. Each bind sizes the cover to a third of the screen
 * width, loads item.img through Glide at that size, and sets the title and writer text.
 */
package com.zentazo.xy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zentazo.xy.R;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.common.OnRvItemClickListener;
import com.zentazo.xy.utils.ScreenUtils;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class ChannelAdapter extends EasyRVAdapter<ChannelResp.ChannelBook> {
    private OnRvItemClickListener itemClickListener;

    public ChannelAdapter(Context context, List<ChannelResp.ChannelBook> data, OnRvItemClickListener itemClickListener) {
        super(context, data, R.layout.fragment_bookshop_item);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onBindData(final EasyRVHolder holder, final int position, final ChannelResp.ChannelBook item) {
        ImageView imageView = holder.getView(R.id.book_img);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Example: a 1440px screen with dpToPxInt(20) = 80 gives a cover 480 - 80 = 400px wide and
        // 400 * 114 / 88 = 518px tall.
        params.width = ScreenUtils.getScreenWidth() / 3 - ScreenUtils.dpToPxInt(20);
        params.height = params.width * 114 / 88;
        imageView.setLayoutParams(params);
        Glide.with(mContext).load(item.img).placeholder(R.drawable.default_image_big).override(params.width, params.height).into(imageView);
        holder.setText(R.id.book_title, item.post_title).
                setText(R.id.book_subtitle, item.writer);

        // The listener is called without a null check, so itemClickListener must be non-null. The
        // position passed on is the index this row had when it was bound.
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(holder.getItemView(), position, item);
            }
        });
    }
}
