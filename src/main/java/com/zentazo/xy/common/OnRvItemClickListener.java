package com.zentazo.xy.common;

import android.view.View;

/**
 * Click on one row of a RecyclerView adapter: the row's view, its position and its item.
 */
public interface OnRvItemClickListener<T> {

    void onItemClick(View view, int position, T data);
}
