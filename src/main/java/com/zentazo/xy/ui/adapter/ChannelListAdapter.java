/*
 * Binds ChannelResp.ChannelBook items into booklist_item rows of an EasyRVAdapter list, with
 * title, content and writer text plus a cover image. The cover is sized from the screen width and
 * loaded by Glide from either the nested thumbnail or the item's own img. A tap on the row is
 * forwarded to the listener.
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

public class ChannelListAdapter extends EasyRVAdapter<ChannelResp.ChannelBook> {
    private OnRvItemClickListener itemClickListener;

    public ChannelListAdapter(Context context, List<ChannelResp.ChannelBook> data, OnRvItemClickListener itemClickListener) {
        super(context, data, R.layout.booklist_item);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onBindData(final EasyRVHolder holder, final int position, final ChannelResp.ChannelBook item) {
        holder.setText(R.id.book_title, item.post_title).
                setText(R.id.book_subtitle, item.post_content).setText(R.id.book_zuozhe, item.writer);
        ImageView imageView = holder.getView(R.id.book_img);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The width is a third of the screen minus 20dp. With a 1080px screen and dpToPxInt(20) =
        // 60 this is 300px, and the height becomes 300 * 114 / 88 = 388px.
        params.width = ScreenUtils.getScreenWidth() / 3 - ScreenUtils.dpToPxInt(20);
        params.height = params.width * 114 / 88;
        imageView.setLayoutParams(params);
        // When item.more is null, item.img becomes the image source.
        if (item.more != null) {
            Glide.with(mContext).load(item.more.thumbnail).placeholder(R.drawable.default_image_big).override(params.width, params.height).into(imageView);
        } else {
            Glide.with(mContext).load(item.img).placeholder(R.drawable.default_image_big).override(params.width, params.height).into(imageView);
        }

        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the row view, its bound position and the item; the listener must be
                // non-null.
                itemClickListener.onItemClick(holder.getItemView(), position, item);
            }
        });
    }
}
