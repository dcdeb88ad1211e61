/*
 * Binds each book into a row showing title, content text and writer. The cover is sized to about a
 * third of the screen width and then loaded with Glide. The cover source is the nested thumbnail
 * when more is present, and otherwise the item's own image URL.
 */
package com.zentazo.xy.ui.easyadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zentazo.xy.R;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.utils.ScreenUtils;
import com.zentazo.xy.view.recyclerview.adapter.BaseViewHolder;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

public class ChannelBookListAdapter extends RecyclerArrayAdapter<ChannelResp.ChannelBook> {
    public ChannelBookListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ChannelResp.ChannelBook>(parent, R.layout.booklist_item) {
            @Override
            public void setData(ChannelResp.ChannelBook item) {
                super.setData(item);

                holder.setText(R.id.book_title, item.post_title)
                        .setText(R.id.book_subtitle, item.post_content)
                        .setText(R.id.book_zuozhe, item.writer);
                ImageView img = holder.getView(R.id.book_img);
                ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                // Width is a third of the screen minus 20dp, and height keeps a 114:88 ratio. At
                // 1080px wide and 3x density that gives 360 - 60 = 300 px wide and 300*114/88 =
                // 388 px tall after integer division.
                layoutParams.width = ScreenUtils.getScreenWidth() / 3 - ScreenUtils.dpToPxInt(20);
                layoutParams.height = layoutParams.width * 114 / 88;
                img.setLayoutParams(layoutParams);

                if (item.more != null) {
                    // override makes Glide load the image at the computed slot size instead of the
                    // view's measured size.
                    Glide.with(mContext).load(item.more.thumbnail).placeholder(R.drawable.default_image_big)
                            .override(layoutParams.width, layoutParams.height)
                            .into(img);
                } else {
                    Glide.with(mContext).load(item.img).placeholder(R.drawable.default_image_big)
                            .override(layoutParams.width, layoutParams.height)
                            .into(img);
                }

            }
        };
    }
}
