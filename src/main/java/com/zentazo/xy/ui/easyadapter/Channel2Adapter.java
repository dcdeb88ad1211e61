/*
 * Renders each category section as a titled three-column grid showing six books at a time, with a
 * control that cycles through further groups of six. Every bind builds its own inner adapter and
 * page counter, and the click listener shares that counter with getSubList to swap the grid
 * contents. Tapping a book opens its detail screen.
 */
package com.zentazo.xy.ui.easyadapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.zentazo.xy.R;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.common.OnRvItemClickListener;
import com.zentazo.xy.ui.activity.BookDetailActivity;
import com.zentazo.xy.utils.LogUtils;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.util.ArrayList;
import java.util.List;

public class Channel2Adapter extends EasyRVAdapter<ChannelResp.ChannelBooks> {
    public Channel2Adapter(Context context, List<ChannelResp.ChannelBooks> list) {
        super(context, list, R.layout.fragment_bookshop_channel_item);
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, ChannelResp.ChannelBooks item) {
        // This is a one-element array so the anonymous click listener can change the counter. It
        // is created anew on every bind, so cycling restarts whenever a row is rebound.
        final Integer[] page = {1};

        final com.zentazo.xy.ui.adapter.ChannelAdapter booksAdapter=new com.zentazo.xy.ui.adapter.ChannelAdapter(mContext,getSubList(item.data,1),new Channel2Adapter.ClickListener());

        holder.setText(R.id.title, item.tag_name);
        RecyclerView rvBooks = holder.getView(R.id.rvBooks);
        rvBooks.setFocusableInTouchMode(false);
        rvBooks.setHasFixedSize(true);
        rvBooks.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvBooks.setAdapter(booksAdapter);

        LinearLayout huan = holder.getView(R.id.huan);
        // With six or fewer books everything fits on page 1, so the cycle control is hidden.
        if (item.data.size() <= 6) {
            huan.setVisibility(View.GONE);

        } else {
            huan.setVisibility(View.VISIBLE);
        }
        huan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d(item.tag_name+":"+String.valueOf(page[0]));

                // The page count is size divided by 6, rounded up. For 14 books, 14/6 = 2, plus 1
                // for the remainder, gives 3, so taps show pages 2, 3 and then wrap back to 1.
                int maxPage=(item.data.size()/6)+(item.data.size()%6>0?1:0);
                if(page[0]>maxPage){
                    page[0]=1;
                }

                booksAdapter.clear();
                booksAdapter.addAll(getSubList(item.data,page[0]));
                page[0]++;
            }
        });
        // The counter moves to 2 because page 1 is already on screen, so the first tap shows the
        // next group.
        page[0]++;
    }

    /**
     * Copies books from index page*6-6 up to page*6, clipped to the list size; page 3 of 14 books
     * yields indices 12 and 13.
     */
    public List<ChannelResp.ChannelBook> getSubList(List<ChannelResp.ChannelBook> books,int page){
        List<ChannelResp.ChannelBook> newBooks=new ArrayList<>();

        for(int i=page*6-6;i<(page*6>books.size()?books.size():page*6);i++){
            newBooks.add(books.get(i));
        }
        return newBooks;
    }

    class ClickListener implements OnRvItemClickListener<ChannelResp.ChannelBook> {
        private String type = "";

        public ClickListener() {
        }

        public ClickListener(String type) {
            this.type = type;
        }

        @Override
        public void onItemClick(View view, int position, ChannelResp.ChannelBook data) {
            BookDetailActivity.startActivity(mContext, data.id);
        }
    }
}
