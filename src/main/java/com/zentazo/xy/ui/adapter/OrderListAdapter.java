/*
 * Displays OrderListResp.OrderInfo entries in orderlist_item rows of a RecyclerArrayAdapter list.
 */
package com.zentazo.xy.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.zentazo.xy.R;
import com.zentazo.xy.bean.user.OrderListResp;
import com.zentazo.xy.view.recyclerview.adapter.BaseViewHolder;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

public class OrderListAdapter extends RecyclerArrayAdapter<OrderListResp.OrderInfo> {
    public OrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<OrderListResp.OrderInfo>(parent, R.layout.orderlist_item) {
            @Override
            public void setData(OrderListResp.OrderInfo data) {
                // Each field fills one TextView: name, order number, price, and the flag value in
                // the status view. The setText calls are chained on the same holder.
                this.holder.setText(R.id.name, data.name).setText(R.id.order_no, data.orderNum).
                        setText(R.id.price, data.price).setText(R.id.status, data.flag);
            }
        };
    }
}
