/*
 * Shows ChannelResp.ChannelBook items as fragment_bookshop_item_3 cells in an EasyRVAdapter list,
 * with only a cover and a title. The cover is sized to a third of the screen width with an 88:114
 * shape, Glide loads item.img at exactly that size, and taps are passed to the listener.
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

public class RecommendBookListAdapter extends EasyRVAdapter<ChannelResp.ChannelBook> {
    private OnRvItemClickListener itemClickListener;

    public RecommendBookListAdapter(Context context, List<ChannelResp.ChannelBook> data, OnRvItemClickListener itemClickListener) {
        super(context, data, R.layout.fragment_bookshop_item_3);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onBindData(final EasyRVHolder holder, final int position, final ChannelResp.ChannelBook item) {
        ImageView imageView = holder.getView(R.id.book_img);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Example: a 720px screen with dpToPxInt(20) = 40 gives a cover 200px wide and, after
        // integer truncation, 200 * 114 / 88 = 259px tall.
        params.width = ScreenUtils.getScreenWidth() / 3 - ScreenUtils.dpToPxInt(20);
        params.height = params.width * 114 / 88;
        imageView.setLayoutParams(params);
        Glide.with(mContext).load(item.img).placeholder(R.drawable.default_image_big).override(params.width, params.height).into(imageView);
        holder.setText(R.id.book_title, item.post_title);

        // Set on each bind so recycled cells report their current item. It requires a non-null
        // listener.
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(holder.getItemView(), position, item);
            }
        });
    }
}
