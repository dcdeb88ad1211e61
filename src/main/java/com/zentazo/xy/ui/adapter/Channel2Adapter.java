/*
 * Declares an EasyRVAdapter for CategoryList.MaleBean items that uses the fragment_bookshop_item_2
 * row layout.
 */
package com.zentazo.xy.ui.adapter;

import android.content.Context;

import com.zentazo.xy.R;
import com.zentazo.xy.bean.CategoryList;
import com.zentazo.xy.common.OnRvItemClickListener;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class Channel2Adapter extends EasyRVAdapter<CategoryList.MaleBean> {
    private OnRvItemClickListener itemClickListener;

    /**
     * Hands the data list and row layout to the EasyRVAdapter base and keeps the click listener in
     * a field.
     */
    public Channel2Adapter(Context context, List<CategoryList.MaleBean> data, OnRvItemClickListener itemClickListener) {
        super(context, data, R.layout.fragment_bookshop_item_2);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, CategoryList.MaleBean item) {


    }
}
