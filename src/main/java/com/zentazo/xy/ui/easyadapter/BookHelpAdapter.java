/*
 * Binds each list entry into a row showing the author's avatar, the author's level, the title, the
 * comment count and one state label. When covers are turned off in settings, the avatar stays a
 * default drawable. The label is chosen from the entry's state, and only the plain case shows a
 * relative creation time.
 */
package com.zentazo.xy.ui.easyadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zentazo.xy.R;
import com.zentazo.xy.bean.BookHelpList;
import com.zentazo.xy.manager.SettingManager;
import com.zentazo.xy.utils.FormatUtils;
import com.zentazo.xy.view.recyclerview.adapter.BaseViewHolder;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

public class BookHelpAdapter extends RecyclerArrayAdapter<BookHelpList.HelpsBean> {


    public BookHelpAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<BookHelpList.HelpsBean>(parent, R.layout.item_community_book_help_list) {
            @Override
            public void setData(BookHelpList.HelpsBean item) {
                // When isNoneCover is true, no remote image is loaded and the default avatar is
                // set directly; otherwise the avatar path is appended to a fixed host and loaded
                // as a circle, with the default as fallback.
                if (!SettingManager.getInstance().isNoneCover()) {
                    holder.setCircleImageUrl(R.id.ivBookCover,
                            "http://statics.zhuishushenqi.com" + item.author.avatar,R.drawable.avatar_default);
                } else {
                    holder.setImageResource(R.id.ivBookCover, R.drawable.avatar_default);
                }
                holder.setText(R.id.tvBookType, String.format(mContext.getString(R.string.book_detail_user_lv),
                        item.author.lv))
                        .setText(R.id.tvTitle, item.title)
                        .setText(R.id.tvHelpfulYes, "" + item.commentCount);

                // Each branch sets all three labels so exactly one stays visible, because a reused
                // row would otherwise keep the previous item's visibility. A null or unmatched
                // state falls to the time branch, since TextUtils.equals only matches equal
                // strings.
                if (TextUtils.equals(item.state, "hot")) {
                    holder.setVisible(R.id.tvHot, true);
                    holder.setVisible(R.id.tvTime, false);
                    holder.setVisible(R.id.tvDistillate, false);
                } else if (TextUtils.equals(item.state, "distillate")) {
                    holder.setVisible(R.id.tvDistillate, true);
                    holder.setVisible(R.id.tvHot, false);
                    holder.setVisible(R.id.tvTime, false);
                } else {
                    holder.setVisible(R.id.tvTime, true);
                    holder.setVisible(R.id.tvHot, false);
                    holder.setVisible(R.id.tvDistillate, false);
                    holder.setText(R.id.tvTime, FormatUtils.getDescriptionTimeFromDateString(item.created));
                }
            }
        };
    }
}
