/*
 * Lists FeedbackListResp.Help entries in item_help rows of an EasyRVAdapter list, each with a
 * title and an icon, and forwards taps to the supplied listener.
 */
package com.zentazo.xy.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zentazo.xy.R;
import com.zentazo.xy.bean.user.FeedbackListResp;
import com.zentazo.xy.common.OnRvItemClickListener;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class HelpAdapter extends EasyRVAdapter<FeedbackListResp.Help> {
    private OnRvItemClickListener itemClickListener;

    public HelpAdapter(Context context, List<FeedbackListResp.Help> data, OnRvItemClickListener itemClickListener) {
        super(context, data, R.layout.item_help);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onBindData(final EasyRVHolder holder, final int position, final FeedbackListResp.Help item) {
        holder.setText(R.id.tvName, item.title);
        // item.res_id is used as a drawable resource id, so the icon comes from the app's own
        // resources rather than a URL.
        holder.setImageDrawableRes(R.id.ivIcon, item.res_id);

        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs a non-null listener, since it is called without a check.
                itemClickListener.onItemClick(holder.getItemView(), position, item);
            }
        });
    }
}
