/*
 * Builds rows for a RecyclerArrayAdapter of File. setData puts each file's name in one TextView
 * and its parent directory in the other.
 */
package com.zentazo.xy.ui.easyadapter;

import android.content.Context;
import android.view.ViewGroup;

import com.zentazo.xy.R;
import com.zentazo.xy.view.recyclerview.adapter.BaseViewHolder;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.io.File;

/**
 * A .txt file found on external storage: its name and path.
 */
public class LocalBookAdapter extends RecyclerArrayAdapter<File> {

    public LocalBookAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<File>(parent, R.layout.item_local_book) {
            @Override
            public void setData(File item) {
                super.setData(item);
                // getParent gives the directory part, for example /sdcard/Books for
                // /sdcard/Books/a.txt, and null for a bare file name.
                holder.setText(R.id.tvLocalName, item.getName())
                        .setText(R.id.tvLocalPath, item.getParent());
            }
        };
    }
}
