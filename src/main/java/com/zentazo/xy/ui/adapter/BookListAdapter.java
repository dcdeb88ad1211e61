/*
 * Binds ChannelResp.ChannelBook items into booklist_item rows of a RecyclerArrayAdapter list. Each
 * row shows title, content and writer text. Its cover image is sized to a third of the screen
 * width before Glide loads the picture at that size.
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

public class BookListAdapter extends RecyclerArrayAdapter<ChannelResp.ChannelBook> {
    public BookListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ChannelResp.ChannelBook>(parent, R.layout.booklist_item) {
            @Override
            public void setData(ChannelResp.ChannelBook data) {
                this.holder.setText(R.id.book_title, data.post_title).
                        setText(R.id.book_subtitle, data.post_content).setText(R.id.book_zuozhe, data.writer);
                ImageView imageView = this.holder.getView(R.id.book_img);
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // Three covers fit across the screen, minus 20dp of spacing. For example, on a
                // 1080px screen where dpToPxInt(20) gives 60, the width is 360 - 60 = 300px.
                params.width = ScreenUtils.getScreenWidth() / 3 - ScreenUtils.dpToPxInt(20);
                // Multiplying before dividing keeps the 88:114 shape in integer math: 300 * 114 /
                // 88 = 388 after truncation.
                params.height = params.width * 114 / 88;
                imageView.setLayoutParams(params);
                // A non-null data.more selects its thumbnail; otherwise data.img is loaded.
                // override makes Glide decode at the computed size.
                if (data.more != null) {
                    Glide.with(mContext).load(data.more.thumbnail).placeholder(R.drawable.default_image_big).override(params.width, params.height).into(imageView);
                } else {
                    Glide.with(mContext).load(data.img).placeholder(R.drawable.default_image_big).override(params.width, params.height).into(imageView);
                }
            }
        };
    }
}
