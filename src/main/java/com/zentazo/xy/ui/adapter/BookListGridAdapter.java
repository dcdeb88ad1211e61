/*
 * Binds ChannelResp.ChannelBook items into fragment_bookshop_item_3 cells that show only the title
 * and a cover image. The cover is resized to a third of the screen width with an 88:114 shape,
 * then loaded by Glide at that size.
 */
package com.zentazo.xy.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zentazo.xy.R;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.utils.ScreenUtils;
import com.zentazo.xy.view.recyclerview.adapter.BaseViewHolder;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

public class BookListGridAdapter extends RecyclerArrayAdapter<ChannelResp.ChannelBook> {
    public BookListGridAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ChannelResp.ChannelBook>(parent, R.layout.fragment_bookshop_item_3) {
            @Override
            public void setData(ChannelResp.ChannelBook data) {
                this.holder.setText(R.id.book_title, data.post_title);
                ImageView imageView = this.holder.getView(R.id.book_img);
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // Each cell is the screen width / 3 minus 20dp. A 720px screen with dpToPxInt(20)
                // = 40 gives 240 - 40 = 200px, and the height is then 200 * 114 / 88 = 259px.
                params.width = ScreenUtils.getScreenWidth() / 3 - ScreenUtils.dpToPxInt(20);
                params.height = params.width * 114 / 88;
                imageView.setLayoutParams(params);
                // Prefers the thumbnail from data.more when that object is present, and otherwise
                // falls back to data.img.
                if (data.more != null) {
                    Glide.with(mContext).load(data.more.thumbnail).placeholder(R.drawable.default_image_big).override(params.width, params.height).into(imageView);
                } else {
                    Glide.with(mContext).load(data.img).placeholder(R.drawable.default_image_big).override(params.width, params.height).into(imageView);
                }
            }
        };
    }
}
