/*
 * Lists CategoryList.MaleBean entries in item_top_category_list rows of an EasyRVAdapter list,
 * showing each name and a formatted book count. Taps are forwarded to the supplied listener.
 */
package com.zentazo.xy.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zentazo.xy.R;
import com.zentazo.xy.bean.CategoryList;
import com.zentazo.xy.common.OnRvItemClickListener;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class HelpListAdapter extends EasyRVAdapter<CategoryList.MaleBean> {
    private OnRvItemClickListener itemClickListener;

    public HelpListAdapter(Context context, List<CategoryList.MaleBean> data, OnRvItemClickListener itemClickListener) {
        super(context, data, R.layout.item_top_category_list);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onBindData(final EasyRVHolder holder, final int position, final CategoryList.MaleBean item) {
        holder.setText(R.id.tvName, item.name).
                setText(R.id.tvBookCount, String.format(mContext.getString(R.string.category_book_count), item.bookCount));
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(holder.getItemView(), position, item);
            }
        });
    }
}
