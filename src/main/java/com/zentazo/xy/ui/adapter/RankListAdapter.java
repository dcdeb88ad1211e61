/*
 * Binds ranking titles into RecyclerView rows. The row at the index given to setSelected carries
 * the selected state, and every row tap goes to the listener passed to the constructor.
 */
package com.zentazo.xy.ui.adapter;

import android.content.Context;
import android.view.View;

import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;
import com.zentazo.xy.R;
import com.zentazo.xy.bean.RankingList;
import com.zentazo.xy.common.OnRvItemClickListener;

import java.util.List;

/**
 * Ranking names; the selected one is highlighted and taps go to the listener.
 */
public class RankListAdapter extends EasyRVAdapter<RankingList.Rank> {

    private OnRvItemClickListener<RankingList.Rank> itemClickListener;
    /**
     * Index of the highlighted row. It starts at the first row, before any call to setSelected.
     */
    private int selected = 0;

    public RankListAdapter(Context context, List<RankingList.Rank> data, OnRvItemClickListener<RankingList.Rank> itemClickListener) {
        super(context, data, R.layout.item_rank_list);
        this.itemClickListener = itemClickListener;
    }

    public void setSelected(int position) {
        selected = position;
        // Rebinds every row, so the old row loses its selected state and the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void onBindData(final EasyRVHolder holder, final int position, final RankingList.Rank item) {
        holder.setText(R.id.tvRankName, item.title);
        holder.getItemView().setSelected(position == selected);
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh listener is set on each bind, so a recycled holder reports the position
                // and item of its latest binding.
                itemClickListener.onItemClick(holder.getItemView(), position, item);
            }
        });
    }
}
