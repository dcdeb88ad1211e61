/*
 * Shows one channel of a book shop as a refreshable, pageable book list under a large header that
 * holds a banner, an icon row, up to four big buttons and an extra book list. The channel text
 * passes from newInstance's arguments through initDatas into the header holder and into every
 * presenter request. configViews builds the header and calls onRefresh, and the getChannel reply
 * arrives in showBooks, which fills the header and the list and keeps the reply in channelResp.
 * onLoadMore then asks for ten more items from the offset given by that list's size, and showList
 * appends them both there and to the adapter.
 */
package com.zentazo.xy.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseRVFragment;
import com.zentazo.xy.bean.CategoryList;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.support.SelectionEvent;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.bean.user.SearchResp;
import com.zentazo.xy.common.OnRvItemClickListener;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.ui.activity.BookDetailActivity;
import com.zentazo.xy.ui.activity.BookList2Activity;
import com.zentazo.xy.ui.activity.ChannelActivity;
import com.zentazo.xy.ui.activity.RankActivity;
import com.zentazo.xy.ui.activity.TopActivity;
import com.zentazo.xy.ui.activity.WebViewActivity;
import com.zentazo.xy.ui.adapter.IconAdapter;
import com.zentazo.xy.ui.contract.ChannelContract;
import com.zentazo.xy.ui.easyadapter.Channel2Adapter;
import com.zentazo.xy.ui.easyadapter.ChannelBookListAdapter;
import com.zentazo.xy.ui.presenter.ChannelPresenter;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.yuyh.easyadapter.glide.GlideRoundTransform;
import com.zwy.kutils.widget.guide.BGABanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelFragment extends BaseRVFragment<ChannelPresenter, ChannelResp.ChannelBook> implements ChannelContract.View {


    /**
     * Rebuilt by showBooks from the reply's book list each time that list is non-empty, and shown
     * in the header's rvBooks.
     */
    private Channel2Adapter channelListAdapter;
    /**
     * Last reply to getChannel. showList grows its data.list, and that list's size is the offset
     * that onLoadMore requests, so onLoadMore relies on showBooks having set this field first.
     */
    private ChannelResp channelResp;

    /**
     * Holds the list bound from the recyclerview id plus the activity and the parsed channel
     * number. channelText must be integer text, or Integer.parseInt throws NumberFormatException
     * after binding has already run.
     */
    static class FooterViewHolder {
        @Bind(R.id.recyclerview)
        RecyclerView list;
        int channel = 0;

        protected Activity mContext;

        public FooterViewHolder(View view, Activity mContext, String channelText) {
            this.mContext = mContext;
            ButterKnife.bind(this, view);
            channel = Integer.parseInt(channelText);
        }
    }


    /**
     * Holds every view of the header layout. showBooks writes into these fields, while the click
     * methods only need mContext and channel, both fixed in the constructor.
     */
    static class HeaderViewHolder {
        @Bind(R.id.banner_guide_content)
        BGABanner mBGABanner;
        @Bind(R.id.icon_group)
        LinearLayout icon_group;
        @Bind(R.id.rvIcon)
        RecyclerView rvIcon;
        @Bind(R.id.button_1)
        LinearLayout button_1;
        @Bind(R.id.button_2)
        LinearLayout button_2;
        @Bind(R.id.button_3)
        LinearLayout button_3;
        @Bind(R.id.button_4)
        LinearLayout button_4;
        @Bind(R.id.button_5)
        LinearLayout button_5;

        @Bind(R.id.big_button_view)
        LinearLayout big_button_view;


        @Bind(R.id.big_button_row_1)
        LinearLayout big_button_row_1;

        @Bind(R.id.big_button_row_2)
        LinearLayout big_button_row_2;

        @Bind(R.id.big_button_1)
        LinearLayout big_button_1;
        @Bind(R.id.big_button_title_1)
        TextView big_button_title_1;
        @Bind(R.id.big_button_subtitle_1)
        TextView big_button_subtitle_1;
        @Bind(R.id.big_button_img_1)
        ImageView big_button_img_1;

        @Bind(R.id.big_button_img2_1)
        ImageView big_button_img2_1;

        @Bind(R.id.big_button_2)
        LinearLayout big_button_2;
        @Bind(R.id.big_button_title_2)
        TextView big_button_title_2;
        @Bind(R.id.big_button_subtitle_2)
        TextView big_button_subtitle_2;
        @Bind(R.id.big_button_img_2)
        ImageView big_button_img_2;

        @Bind(R.id.big_button_img2_2)
        ImageView big_button_img2_2;


        @Bind(R.id.big_button_3)
        LinearLayout big_button_3;
        @Bind(R.id.big_button_title_3)
        TextView big_button_title_3;
        @Bind(R.id.big_button_subtitle_3)
        TextView big_button_subtitle_3;
        @Bind(R.id.big_button_img_3)
        ImageView big_button_img_3;

        @Bind(R.id.big_button_img2_3)
        ImageView big_button_img2_3;

        @Bind(R.id.big_button_4)
        LinearLayout big_button_4;
        @Bind(R.id.big_button_title_4)
        TextView big_button_title_4;
        @Bind(R.id.big_button_subtitle_4)
        TextView big_button_subtitle_4;
        @Bind(R.id.big_button_img_4)
        ImageView big_button_img_4;

        @Bind(R.id.big_button_img2_4)
        ImageView big_button_img2_4;


        @Bind(R.id.rvBooks)
        RecyclerView rvBooks;


        protected Activity mContext;
        int channel = 0;

        /**
         * channelText must be integer text. initDatas falls back to "0" when the argument is
         * missing, so that case still parses.
         */
        public HeaderViewHolder(View view, Activity mContext, String channelText) {
            this.mContext = mContext;
            ButterKnife.bind(this, view);
            channel = Integer.parseInt(channelText);
        }


        /**
         * Each small button opens BookList2Activity with its own number from 1 to 5 and the parsed
         * channel; button_3 under channel "7" passes 3 and 7.
         */
        @OnClick(R.id.button_1)
        public void onClickButton1() {
            BookList2Activity.startActivity(mContext, 1, channel);
        }

        @OnClick(R.id.button_2)
        public void onClickButton2() {
            BookList2Activity.startActivity(mContext, 2, channel);
        }

        @OnClick(R.id.button_3)
        public void onClickButton3() {
            BookList2Activity.startActivity(mContext, 3, channel);
        }

        @OnClick(R.id.button_4)
        public void onClickButton4() {
            BookList2Activity.startActivity(mContext, 4, channel);
        }

        @OnClick(R.id.button_5)
        public void onClickButton5() {
            BookList2Activity.startActivity(mContext, 5, channel);
        }


        /**
         * Each big button opens TopActivity with its own number from 1 to 4 and, unlike the small
         * buttons, passes no channel.
         */
        @OnClick(R.id.big_button_1)
        public void onClickBigButton1() {
            TopActivity.startActivity(mContext, 1);
        }

        @OnClick(R.id.big_button_2)
        public void onClickBigButton2() {
            TopActivity.startActivity(mContext, 2);
        }

        @OnClick(R.id.big_button_3)
        public void onClickBigButton3() {
            TopActivity.startActivity(mContext, 3);
        }

        @OnClick(R.id.big_button_4)
        public void onClickBigButton4() {
            TopActivity.startActivity(mContext, 4);
        }

        /**
         * Picks the screen from top.action_k: "top" opens RankActivity, "web" and "channel" pass
         * action_v with the title, and "book" passes action_v alone. Any other value does nothing,
         * null included, because each literal is the receiver of equals.
         */
        private void openView(ChannelResp.Top top) {
            if ("top".equals(top.action_k)) {
                RankActivity.startActivity(mContext);
            } else if ("web".equals(top.action_k)) {
                WebViewActivity.startActivity(mContext, top.action_v, top.title);
            } else if ("book".equals(top.action_k)) {
                BookDetailActivity.startActivity(mContext, top.action_v);
            } else if ("channel".equals(top.action_k)) {
                ChannelActivity.startActivity(mContext, top.action_v, top.title);
            }
        }


    }

    /**
     * Created once in configViews, and showBooks dereferences it on every reply.
     */
    private HeaderViewHolder headerViewHolder;
    private FooterViewHolder footerViewHolder;
    private List<ChannelResp.ChannelBooks> mRecommendBooksList = new ArrayList<ChannelResp.ChannelBooks>();
    private IconAdapter iconAdapter;
    /**
     * Backing list for IconAdapter and for the icon click lookup; showBooks refills it in place so
     * both see the same items.
     */
    private List<ChannelResp.Icon> iconList = new ArrayList<ChannelResp.Icon>();

    /**
     * Set to 1 on refresh and to 2 on load more, while the requests themselves use the list size
     * as their offset.
     */
    int page = 1;

    /**
     * Argument key for the channel text; newInstance writes it and initDatas reads it back.
     */
    public final static String BUNDLE_CHANNEL = "channel";

    /**
     * Keeps the channel in the fragment's arguments, which Android restores when it recreates the
     * fragment. The text must be an integer, because the header holder and the icon click both
     * parse it.
     */
    public static ChannelFragment newInstance(String channel) {
        ChannelFragment fragment = new ChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_CHANNEL, channel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_easy_recyclerview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Stays empty until initDatas runs, and Integer.parseInt throws on empty text, so initDatas
     * has to run before configViews builds the header holder.
     */
    private String channel = "";

    @Override
    public void initDatas() {
        // Paired with unregister in onDestroyView. The Subscribe method further down lets this
        // call succeed, since EventBus rejects a subscriber class without one.
        EventBus.getDefault().register(this);
        // getArguments must be non-null here, which newInstance ensures by always setting a
        // bundle.
        channel = getArguments().getString(BUNDLE_CHANNEL, "0");
    }

    @Override
    public void configViews() {

        initAdapter(ChannelBookListAdapter.class, true, true);

        // showBooks dereferences headerViewHolder, so the header and its holder are made before
        // the first request, whether or not the list has laid the header out yet.
        final View header = LayoutInflater.from(activity).inflate(R.layout.fragment_bookshop_channel_header,
                mRecyclerView, false);
        // The holder gets the host activity so that its click methods can start screens.
        headerViewHolder = new HeaderViewHolder(header, getActivity(), channel);
        // The item view hands back the same inflated header every time, so the holder's references
        // keep pointing at the views the list shows.
        mAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return header;
            }

            @Override
            public void onBindView(View headerView) {
                // The holder made above already holds these views.
            }
        });


        // Starts the first load as soon as the header and its holder exist.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A refresh fetches the whole channel again, and showBooks then replaces the list rather
        // than appending to it.
        super.onRefresh();
        page = 1;
        mPresenter.getChannel(channel);
    }

    @Override
    public void onLoadMore() {
        page = 2;
        if (channelResp.data.list != null && channelResp.data.list.size() > 0) {
            ChannelResp.ChannelBook post = channelResp.data.list.get(channelResp.data.list.size() - 1);
            Integer.parseInt(post.id);
        }

        // The offset is the number of items already held. After a first reply with 20 items and
        // one page of 10, the next call asks for 10 items from offset 30; a null list asks from 0.
        mPresenter.getChannelBookList(channel, channelResp.data.list == null ? 0 : channelResp.data.list.size(), 10);
    }

    @Override
    public void showError(BaseResp resp) {
        // Pauses load-more instead of stopping it and ends the refresh animation. Unlike the
        // no-argument form below, it shows no loading error.
        mAdapter.pauseMore();
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showError() {
        mAdapter.pauseMore();
        mRecyclerView.setRefreshing(false);
        // Also shows the base fragment's loading-error state on top of pausing and ending the
        // refresh.
        loaddingError();
    }

    @Override
    public void complete() {
        // Only ends the refresh animation and leaves the load-more state to showList and the error
        // handlers.
        mRecyclerView.setRefreshing(false);
    }

    /**
     * Uses the same dispatch on action_k as the header holder's openView, applied to a banner
     * slide.
     */
    private void openView(ChannelResp.Slide slide) {
        if ("top".equals(slide.action_k)) {
            RankActivity.startActivity(mContext);
        } else if ("web".equals(slide.action_k)) {
            WebViewActivity.startActivity(mContext, slide.action_v, slide.title);
        } else if ("book".equals(slide.action_k)) {
            BookDetailActivity.startActivity(mContext, slide.action_v);
        } else if ("channel".equals(slide.action_k)) {
            ChannelActivity.startActivity(mContext, slide.action_v, slide.title);
        }
    }

    @Override
    public void showBooks(final ChannelResp data) {

        // Kept for onLoadMore and showList, which read and grow its list.
        channelResp = data;

        headerViewHolder.mBGABanner.setData(new int[]{R.drawable.vip_1, R.drawable.vip_2, R.drawable.bg_5});
        // Each banner item's model is a slide's image string, which Glide loads cropped to fill
        // and shows without a fade.
        headerViewHolder.mBGABanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                Glide.with(getActivity())
                        .load(model) //设置图片路径
                        .centerCrop()
                        .dontAnimate()
                        .into(itemView);
            }
        });
        headerViewHolder.mBGABanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // The position indexes slides directly because imgs below is built from slides in
                // the same order. With slides A, B and C, tapping the second item opens B.
                ChannelResp.Slide slide = data.data.slides.get(position);

                openView(slide);

            }
        });
        // Images and titles are collected side by side, so banner item i shows slide i's picture
        // and caption.
        final ArrayList<String> imgs = new ArrayList<>();
        final ArrayList<String> tips = new ArrayList<>();

        for (ChannelResp.Slide s : data.data.slides) {
            imgs.add(s.image);
            tips.add(s.title);
        }

        headerViewHolder.mBGABanner.setData(imgs, tips);

        // Clearing first makes every reply replace the list rather than add to it.
        mAdapter.clear();
        mAdapter.addAll(data.data.list);

        // The icon, top and book lists of the reply are read without null checks, so each must be
        // present, even if empty.
        if (!data.data.icon.isEmpty()) {

            // Refilled in place because the click listener below reads iconList, not the reply.
            iconList.clear();
            iconList.addAll(data.data.icon);

            // A new adapter is made for each reply. A click opens BookList2Activity with the
            // icon's id and the channel, so icon id 12 under channel "3" passes 12 and 3.
            iconAdapter = new IconAdapter(getActivity(), iconList, new OnRvItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object data) {

                    ChannelResp.Icon icon = iconList.get(position);

                    BookList2Activity.startActivity(mContext, icon.id, Integer.parseInt(channel));
                }
            });

            headerViewHolder.rvIcon.setHasFixedSize(true);
            // The span count equals the icon count, so all icons share one row; 5 icons give 5
            // columns.
            headerViewHolder.rvIcon.setLayoutManager(new GridLayoutManager(getActivity(), data.data.icon.size()));

            headerViewHolder.rvIcon.setAdapter(iconAdapter);


            headerViewHolder.icon_group.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.icon_group.setVisibility(View.GONE);
        }

        if (!data.data.top.isEmpty()) {

            // The container shows for any non-empty list, so a single top leaves it visible with
            // both rows hidden. Three tops fill row 1 only and item 2 is never shown, and five
            // tops also leave row 2 hidden.
            headerViewHolder.big_button_view.setVisibility(View.VISIBLE);

            // Two or more tops fill row 1 from items 0 and 1, and exactly four fill row 2 from
            // items 2 and 3. A row that is not filled is hidden.
            if (data.data.top.size() >= 2) {

                headerViewHolder.big_button_row_1.setVisibility(View.VISIBLE);

                ChannelResp.Top top1 = data.data.top.get(0);

                headerViewHolder.big_button_title_1.setText(top1.title);
                headerViewHolder.big_button_subtitle_1.setText(top1.desc);

                // The picture goes only into the img2 view and only when the top has a list entry;
                // otherwise that view keeps what it showed before.
                if (top1.list != null) {
                    Glide.with(mContext).load(top1.list.img)
                            .placeholder(R.drawable.default_image_big)
                            .transform(new GlideRoundTransform(mContext))

                            .into(headerViewHolder.big_button_img2_1);
                }

                headerViewHolder.big_button_1.setTag(top1);

                ChannelResp.Top top2 = data.data.top.get(1);

                headerViewHolder.big_button_title_2.setText(top2.title);
                headerViewHolder.big_button_subtitle_2.setText(top2.desc);

                if (top2.list != null) {
                    Glide.with(mContext).load(top2.list.img)
                            .placeholder(R.drawable.default_image_big)
                            .transform(new GlideRoundTransform(mContext))

                            .into(headerViewHolder.big_button_img2_2);
                }

                headerViewHolder.big_button_2.setTag(top2);

            } else {
                headerViewHolder.big_button_row_1.setVisibility(View.GONE);
            }
            if (data.data.top.size() == 4) {
                headerViewHolder.big_button_row_2.setVisibility(View.VISIBLE);

                ChannelResp.Top top3 = data.data.top.get(2);

                headerViewHolder.big_button_title_3.setText(top3.title);
                headerViewHolder.big_button_subtitle_3.setText(top3.desc);

                if (top3.list != null) {
                    Glide.with(mContext).load(top3.list.img)
                            .placeholder(R.drawable.default_image_big)
                            .transform(new GlideRoundTransform(mContext))

                            .into(headerViewHolder.big_button_img2_3);
                }

                headerViewHolder.big_button_3.setTag(top3);

                ChannelResp.Top top4 = data.data.top.get(3);

                headerViewHolder.big_button_title_4.setText(top4.title);
                headerViewHolder.big_button_subtitle_4.setText(top4.desc);

                if (top4.list != null) {
                    Glide.with(mContext).load(top4.list.img)
                            .placeholder(R.drawable.default_image_big)
                            .transform(new GlideRoundTransform(mContext))

                            .into(headerViewHolder.big_button_img2_4);
                }

                headerViewHolder.big_button_4.setTag(top4);

            } else {
                headerViewHolder.big_button_row_2.setVisibility(View.GONE);
            }


        } else {
            headerViewHolder.big_button_view.setVisibility(View.GONE);
        }


        if (!data.data.book.isEmpty()) {

            // The stored reply is the same object as data, so this is the book list checked just
            // above.
            channelListAdapter = new Channel2Adapter(getActivity(), channelResp.data.book);

            headerViewHolder.rvBooks.setAdapter(channelListAdapter);
            headerViewHolder.rvBooks.setLayoutManager(new LinearLayoutManager(getActivity()));

            headerViewHolder.rvBooks.setVisibility(View.VISIBLE);

        } else {
            headerViewHolder.rvBooks.setVisibility(View.GONE);
        }

    }

    /**
     * Appends one page to the adapter and to channelResp.data.list, whose size is the next offset.
     * Fewer than 10 items marks the last page, so 7 items stop further loading and are still added.
     * A null list or null data stops loading without adding anything.
     */
    @Override
    public void showList(SearchResp data) {

        if (channelResp.data.list == null || data.data == null) {
            mAdapter.stopMore();
            return;
        }
        if (data.data.size() < 10) {
            mAdapter.stopMore();
        }
        // Adding the same items to both lists keeps the offset in step with the rows the adapter
        // shows.
        channelResp.data.list.addAll(data.data);
        mAdapter.addAll(data.data);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Ignores the event; it exists as a Subscribe method, which lets the register call in
     * initDatas succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initCategoryList(SelectionEvent event) {
    }

    /**
     * Keeps the type string it was built with, and its item clicks do nothing.
     */
    class ClickListener implements OnRvItemClickListener<CategoryList.MaleBean> {

        private String type;

        public ClickListener(String type) {
            this.type = type;
        }

        @Override
        public void onItemClick(View view, int position, CategoryList.MaleBean data) {
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the superclass tears the view down, matching the register in
        // initDatas.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets destruction finish when no presenter was set.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the adapter's data items, the list that showBooks and showList fill,
        // and the book's id opens its detail screen.
        ChannelResp.ChannelBook book = mAdapter.getAllData().get(position);
        BookDetailActivity.startActivity(getActivity(), book.id);
    }
}
