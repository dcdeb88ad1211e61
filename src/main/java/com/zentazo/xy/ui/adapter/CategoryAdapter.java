/*
 * Binds CategoriesResp.Categories items into category_item rows of a RecyclerArrayAdapter list,
 * showing name, description and a thumbnail.
 */
package com.zentazo.xy.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.zentazo.xy.R;
import com.zentazo.xy.bean.user.CategoriesResp;
import com.zentazo.xy.view.recyclerview.adapter.BaseViewHolder;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

public class CategoryAdapter extends RecyclerArrayAdapter<CategoriesResp.Categories> {
    public CategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<CategoriesResp.Categories>(parent, R.layout.category_item) {
            @Override
            public void setData(CategoriesResp.Categories data) {
                this.holder.setText(R.id.tvName, data.name).setText(R.id.tvBookCount, data.description);
                // The thumbnail URL and the default_image_2 drawable are passed together to the
                // holder's setImageUrl. The image loading itself happens there, not in this
                // adapter.
                this.holder.setImageUrl(R.id.ivBookImage, data.thumbnail, R.drawable.default_image_2);
            }
        };
    }
}
