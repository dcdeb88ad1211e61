/*
 * Renders membership plan options as expandable cards. Each card shows the plan name, its price, a
 * second price of 1.2 times the price, and a description joined from the plan's description lines.
 * The plan held in the shared static field select gets a highlighted title background and starts
 * expanded; every other plan gets a gray title and starts collapsed. A button on each card opens
 * and shuts the description panel.
 */
package com.zentazo.xy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zentazo.xy.R;
import com.zentazo.xy.bean.user.ConfigResp;
import com.zentazo.xy.view.recyclerview.adapter.BaseViewHolder;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

public class VipTypeAdapter extends RecyclerArrayAdapter<ConfigResp.VipType> {
    /**
     * Static, so every instance of this adapter shares it. setData compares it by reference, so a
     * plan counts as selected only if it is the same object that is in the list. Setting it does
     * not redraw anything; cards change only when they are bound again.
     */
    public static ConfigResp.VipType select=null;
    public VipTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ConfigResp.VipType>(parent, R.layout.activity_bookshop_vip_item){
            @Override
            public void setData(final ConfigResp.VipType item) {
                // Joins the lines with newlines and adds none at the end, so ["a","b","c"] gives
                // "a\nb\nc". A null list leaves the text empty.
                String tvdesc="";
                if(item.desc!=null) {
                    for (int i = 0; i < item.desc.size(); i++) {
                        tvdesc += item.desc.get(i);
                        if (i < item.desc.size() - 1) {
                            tvdesc += "\n";
                        }
                    }
                }
                // oprice is the price times 1.2, turned into text as a double, so a price of 10
                // shows as "12.0".
                holder.setText(R.id.price,""+item.price).
                        setText(R.id.oprice,""+item.price*1.2).
                        setText(R.id.name,item.name).
                    setText(R.id.tvdesc,tvdesc);
                final ImageView imgView=holder.getView(R.id.openclosebtn);
                imgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The panel's visibility is read at click time, so the button flips
                        // whatever state the last bind or click left, and the icon is switched to
                        // match.
                        if(holder.getView(R.id.desc).getVisibility()== View.GONE){
                            holder.getView(R.id.desc).setVisibility(View.VISIBLE);
                            v.setBackgroundResource(R.drawable.book_detail_info_del_img);
                        }else{
                            holder.getView(R.id.desc).setVisibility(View.GONE);
                            v.setBackgroundResource(R.drawable.book_detail_info_add_img);
                        }
                    }
                });
                // Every bind resets the panel: expanded for the selected plan, collapsed for the
                // others. A card opened by hand therefore collapses again when it is rebound or
                // recycled.
                if(item==select){
                    holder.setBackgroundColorRes(R.id.title_row,R.drawable.shape_vip_taocan_titlebg);
                    holder.getView(R.id.desc).setVisibility(View.VISIBLE);
                    imgView.setBackgroundResource(R.drawable.book_detail_info_del_img);
                }else {
                    holder.setBackgroundColorRes(R.id.title_row,R.drawable.shape_vip_taocan_titlebg_gray);
                    holder.getView(R.id.desc).setVisibility(View.GONE);
                    imgView.setBackgroundResource(R.drawable.book_detail_info_add_img);
                }
            }
        };
    }
}
