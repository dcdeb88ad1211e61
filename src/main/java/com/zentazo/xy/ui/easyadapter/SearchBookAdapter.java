/*
 * Binds search results into book rows, filling the title and content text and loading the image
 * URL with a fallback drawable.
 */
package com.zentazo.xy.ui.easyadapter;

import android.content.Context;
import android.view.ViewGroup;

import com.zentazo.xy.R;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.view.recyclerview.adapter.BaseViewHolder;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

public class SearchBookAdapter extends RecyclerArrayAdapter<ChannelResp.ChannelBook> {
    public SearchBookAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ChannelResp.ChannelBook>(parent, R.layout.booklist_item) {
            @Override
            public void setData(ChannelResp.ChannelBook item) {

                // The third text view gets post_source rather than writer, so this shared row
                // layout shows the source there.
                holder.setText(R.id.book_title, item.post_title)
                        .setText(R.id.book_subtitle, item.post_content)
                        .setText(R.id.book_zuozhe, item.post_source);
                holder.setImageUrl(R.id.book_img,item.img,R.drawable.bg_login_7);
            }
        };
    }
}
