/*
 * Builds bookshelf rows for a RecyclerArrayAdapter of ChannelResp.ChannelBook. Each holder fills
 * its views from the item in setData. Whether the cover is fetched from a url depends on where the
 * book came from and on the cover setting.
 */
package com.zentazo.xy.ui.easyadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zentazo.xy.R;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.manager.SettingManager;
import com.zentazo.xy.view.recyclerview.adapter.BaseViewHolder;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

/**
 * A bookshelf row: cover, title, newest chapter, and the "更新" mark after a sync found new
 * chapters.
 */
public class BookShelfAdapter extends RecyclerArrayAdapter<ChannelResp.ChannelBook> {

    public BookShelfAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ChannelResp.ChannelBook>(parent, R.layout.item_bookshelf) {
            @Override
            public void setData(ChannelResp.ChannelBook item) {
                super.setData(item);
                // The second line shows the file path for a book from storage, and otherwise the
                // newest chapter, which is empty when there is none. The update mark shows
                // whenever updated is non-empty.
                holder.setText(R.id.tvShelfTitle, item.post_title)
                        .setText(R.id.tvShelfLastChapter, item.isFromSD ? item.path
                                : TextUtils.isEmpty(item.lastChapter) ? "" : item.lastChapter)
                        .setVisible(R.id.tvShelfUpdated, !TextUtils.isEmpty(item.updated));
                // Books from storage get the default cover with no url fetch, and so does every
                // book when the no-cover setting is on. Otherwise item.img is loaded, with
                // cover_default passed along.
                if (item.isFromSD || SettingManager.getInstance().isNoneCover()) {
                    holder.setImageResource(R.id.ivShelfCover, R.drawable.cover_default);
                } else {
                    holder.setImageUrl(R.id.ivShelfCover, item.img, R.drawable.cover_default);
                }
            }
        };
    }
}
