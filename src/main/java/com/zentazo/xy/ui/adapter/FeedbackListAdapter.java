/*
 * Shows FeedbackListResp.Feedback entries in item_feedback rows of an EasyRVAdapter list, filling
 * the title, content and mobile text. Row taps go to the listener given at construction.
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

public class FeedbackListAdapter extends EasyRVAdapter<FeedbackListResp.Feedback> {
    private OnRvItemClickListener itemClickListener;

    public FeedbackListAdapter(Context context, List<FeedbackListResp.Feedback> data, OnRvItemClickListener itemClickListener) {
        super(context, data, R.layout.item_feedback);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onBindData(final EasyRVHolder holder, final int position, final FeedbackListResp.Feedback item) {
        holder.setText(R.id.tvName, item.title).setText(R.id.tvContent, item.content).setText(R.id.tvMobile, item.mobile);

        // A fresh click listener is set on every bind, so a recycled row reports its current item
        // and position rather than the ones it showed before.
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(holder.getItemView(), position, item);
            }
        });
    }
}
