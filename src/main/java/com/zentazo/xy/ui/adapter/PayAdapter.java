/*
 * Declares a RecyclerArrayAdapter for ConfigResp.PayType entries whose view holders inflate the
 * orderlist_item row layout.
 */
package com.zentazo.xy.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.zentazo.xy.R;
import com.zentazo.xy.bean.user.ConfigResp;
import com.zentazo.xy.view.recyclerview.adapter.BaseViewHolder;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

public class PayAdapter extends RecyclerArrayAdapter<ConfigResp.PayType> {
    public PayAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every row gets this same holder type and layout.
        return new BaseViewHolder<ConfigResp.PayType>(parent, R.layout.orderlist_item) {
            @Override
            public void setData(ConfigResp.PayType data) {

            }
        };
    }
}
