/*
 * Binds a list of channel books into rows of the bookshop item layout, showing the title, the
 * source text and a cover image loaded from the item's image URL, with a default drawable as
 * placeholder. A click on a row passes the row view, its position and its book to the listener
 * given at construction.
 */
package com.zentazo.xy.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zentazo.xy.R;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.common.OnRvItemClickListener;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class SearchHotAdapter extends EasyRVAdapter<ChannelResp.ChannelBook> {

    private OnRvItemClickListener itemClickListener;
    public SearchHotAdapter(Context context, List<ChannelResp.ChannelBook> datas, OnRvItemClickListener itemClickListener) {
        super(context, datas, R.layout.fragment_bookshop_item);
        this.itemClickListener=itemClickListener;
    }

    @Override
    protected void onBindData(final EasyRVHolder holder, final int position, final ChannelResp.ChannelBook item) {
        holder.setText(R.id.book_title, item.post_title)
                .setText(R.id.book_subtitle, item.post_source)
                .setImageUrl(R.id.book_img, item.img,
                        R.drawable.default_image_big);
        // The handler captures the position at bind time, so the listener gets the index the row
        // had when it was last bound.
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(holder.getItemView(), position,item);
            }
        });
    }

}
