/*
 * Shows one channel's page: a refreshable list whose header carries a banner, an icon row, five
 * fixed buttons and up to four large tiles, and whose footer carries a second book list that grows
 * by paging. configViews inflates the header and footer, wraps each in a holder and calls
 * onRefresh, which asks the presenter for the channel. Results come back through the
 * ChannelContract.View callbacks showBooks, showList, showError and complete. showBooks keeps the
 * response in channelResp, whose data.list is what the footer shows and what paging appends to.
 * The channel id arrives as a fragment argument and must be a numeric string, since both holders
 * parse it.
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
import com.zentazo.xy.ui.activity.BookDetailActivity;
import com.zentazo.xy.ui.activity.BookList2Activity;
import com.zentazo.xy.ui.activity.ChannelActivity;
import com.zentazo.xy.ui.activity.RankActivity;
import com.zentazo.xy.ui.activity.WebViewActivity;
import com.zentazo.xy.ui.adapter.ChannelListAdapter;
import com.zentazo.xy.ui.adapter.IconAdapter;
import com.zentazo.xy.ui.contract.ChannelContract;
import com.zentazo.xy.ui.easyadapter.ChannelAdapter;
import com.zentazo.xy.ui.presenter.ChannelPresenter;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.yuyh.easyadapter.glide.GlideRoundTransform;
import com.zwy.kutils.widget.guide.BGABanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses ChannelPresenter as its presenter and ChannelResp.ChannelBooks as the main list's item
 * type, and implements the view side of ChannelContract to receive the presenter's results.
 */
public class Channel2Fragment extends BaseRVFragment<ChannelPresenter, ChannelResp.ChannelBooks> implements ChannelContract.View {

    /**
     * Argument key for the channel id; newInstance writes it and initDatas reads it.
     */
    public static final String BUNDLE_CHANNEL = "channel";
    private ChannelListAdapter channelListAdapter;
    /**
     * Latest response from showBooks; its data.list backs the footer adapter, grows as showList
     * appends pages, and its size is what onLoadMore sends.
     */
    private ChannelResp channelResp;

    private HeaderViewHolder headerViewHolder;
    private FooterViewHolder footerViewHolder;

    /**
     * Keeps the channel id in the arguments Bundle rather than a field, so initDatas can read it
     * back, also after the system recreates the fragment from its arguments.
     */
    public static Channel2Fragment newInstance(String channel) {
        Channel2Fragment fragment = new Channel2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_CHANNEL, channel);
        fragment.setArguments(bundle);
        return fragment;
    }

    private List<ChannelResp.ChannelBooks> mRecommendBooksList = new ArrayList<>();
    private IconAdapter iconAdapter;
    /**
     * Reused backing list for the icon row; showBooks clears and refills it, and the icon click
     * listener indexes it by position.
     */
    private List<ChannelResp.Icon> iconList = new ArrayList<>();
    /**
     * Set to 1 by onRefresh and to 2 by onLoadMore.
     */
    int page = 1;
    /**
     * Empty until initDatas runs; both holders and the icon click parse it with Integer.parseInt,
     * so from then on it must hold digits.
     */
    private String channel = "";

    @Override
    public int getLayoutResId() {
        return R.layout.common_easy_recyclerview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initDatas() {
        // EventBus rejects a subscriber class with no @Subscribe method, and initCategoryList
        // supplies one; onDestroyView unregisters to match.
        EventBus.getDefault().register(this);
        // The two-argument getString returns "0" when the key is missing or mapped to null, so
        // channel then falls back to 0.
        channel = getArguments().getString(BUNDLE_CHANNEL, "0");
    }

    @Override
    public void configViews() {
        initAdapter(ChannelAdapter.class, true, true);
        // showBooks dereferences headerViewHolder, so the header and its holder are made before
        // the first channel request.
        final View header = LayoutInflater.from(activity).inflate(R.layout.fragment_bookshop_channel_header, mRecyclerView, false);
        // The constructor parses channel, so channel must already hold the argument value here;
        // the empty default would throw NumberFormatException.
        headerViewHolder = new HeaderViewHolder(header, getActivity(), channel);
        // The adapter gets the same header instance each time it asks, so the holder's bound views
        // stay the ones on screen.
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

        // Same as the header: showBooks uses footerViewHolder, so it is made here too.
        final View footer = LayoutInflater.from(activity).inflate(R.layout.fragment_bookshop_channel_footer, mRecyclerView, false);
        footerViewHolder = new FooterViewHolder(footer, getActivity(), channel);
        mAdapter.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return footer;
            }

            @Override
            public void onBindView(View footerView) {
                // The holder made above already holds these views.
            }
        });

        // Starts the first load as soon as the list is set up, without waiting for a pull gesture.
        onRefresh();

    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and reloads the whole channel; the answer in showBooks replaces the
        // main list and rebuilds the header and footer.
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
        // Requests more footer entries, passing how many are already held (for example 20) and 10;
        // this needs channelResp from an earlier showBooks.
        mPresenter.getChannelBookList(channel, channelResp.data.list.size(),10 );
    }

    @Override
    public void showError(BaseResp resp) {
        // Pauses load-more and stops the refresh indicator, but unlike the no-argument overload it
        // does not call loaddingError, so the current content stays.
        mAdapter.pauseMore();
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showError() {
        mAdapter.pauseMore();
        mRecyclerView.setRefreshing(false);
        loaddingError();
    }

    @Override
    public void complete() {
        // Only ends the refresh indicator; the list contents are changed by showBooks and
        // showList.
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onItemClick(final int position) {

    }

    //按钮打开类型
    private void openView(ChannelResp.Slide slide) {
        // Putting the constant first keeps a null action_k from throwing; a key matching none of
        // the four cases does nothing, and action_v is passed on unchanged.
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


    /**
     * 首次初始化列表
     *
     * @param data
     */
    @Override
    public void showBooks(final ChannelResp data) {


        // Stored first so onLoadMore, showList and the footer click listener all see this
        // response.
        channelResp = data;


        // Three local drawables are set first; the setData call further down replaces them with
        // the slide images and titles.
        headerViewHolder.mBGABanner.setData(R.drawable.vip_1, R.drawable.vip_2, R.drawable.bg_5);
        headerViewHolder.mBGABanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // Each page's model is one slide image string; dontAnimate skips Glide's
                // transition when a page is filled.
                Glide.with(getActivity()).load(model).centerCrop().dontAnimate().into(itemView);
            }
        });
        headerViewHolder.mBGABanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

                // position indexes data.data.slides directly, which works because the banner data
                // below is built from slides in the same order, one entry per slide.
                ChannelResp.Slide slide = data.data.slides.get(position);

                openView(slide);
            }
        });

        ArrayList<String>
                imgs = new ArrayList<>();
        ArrayList<String>
                tips = new ArrayList<>();
        // Builds parallel lists, so imgs.get(i) and tips.get(i) both come from slides.get(i).
        for (ChannelResp.Slide slide : data.data.slides) {
            imgs.add(slide.image);
            tips.add(slide.title);
        }
        headerViewHolder.mBGABanner.setData(imgs, tips);


        // Clearing before adding makes a refresh replace the main list instead of appending to it.
        mAdapter.clear();
        mAdapter.addAll(data.data.book);


        // With no icons the row is hidden; GridLayoutManager refuses a span count below 1, so the
        // grid is only built when the list is non-empty.
        if (!data.data.icon.isEmpty()) {
            iconList.clear();
            iconList.addAll(data.data.icon);
            // A new adapter is made on each refresh over the shared iconList; its click reads
            // iconList at click time and passes the icon id and the channel parsed as an int.
            iconAdapter = new IconAdapter(getActivity(), iconList, new OnRvItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object data) {

                    ChannelResp.Icon icon = iconList.get(position);
                    BookList2Activity.startActivity(mContext, icon.id,Integer.parseInt(channel));
                }
            });
            headerViewHolder.rvIcon.setHasFixedSize(true);
            // One column per icon puts every icon in a single row: 5 icons give 5 columns.
            headerViewHolder.rvIcon.setLayoutManager(new GridLayoutManager(getActivity(), data.data.icon.size()));
            headerViewHolder.rvIcon.setAdapter(iconAdapter);
            headerViewHolder.icon_group.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.icon_group.setVisibility(View.GONE);
        }

        // Tile layout by count: 0 hides the whole block; 1 shows the block with both rows hidden;
        // 2, 3 or more than 4 show only row 1; exactly 4 shows both rows. With 3 tiles the third
        // is not shown.
        if (!data.data.top.isEmpty()) {
            headerViewHolder.big_button_view.setVisibility(View.VISIBLE);

            if (data.data.top.size() >= 2) {
                headerViewHolder.big_button_row_1.setVisibility(View.VISIBLE);

                ChannelResp.Top top = data.data.top.get(0);
                headerViewHolder.big_button_title_1.setText(top.title);
                headerViewHolder.big_button_subtitle_1.setText(top.desc);
                // Without top.list the image view is left as it is, so it may still show an image
                // from an earlier refresh.
                if (top.list != null) {
                    Glide.with(mContext).load(top.list.img).placeholder(R.drawable.default_image_big).transform(new GlideRoundTransform(mContext)).into(headerViewHolder.big_button_img2_1);
                }
                // The tile keeps its Top as a tag; the holder's click handler casts it back and
                // passes it to openView.
                headerViewHolder.big_button_1.setTag(top);

                top = data.data.top.get(1);
                headerViewHolder.big_button_title_2.setText(top.title);
                headerViewHolder.big_button_subtitle_2.setText(top.desc);
                if (top.list != null) {
                    Glide.with(mContext).load(top.list.img).placeholder(R.drawable.default_image_big).transform(new GlideRoundTransform(mContext)).into(headerViewHolder.big_button_img2_2);
                }
                headerViewHolder.big_button_2.setTag(top);


            } else {
                headerViewHolder.big_button_row_1.setVisibility(View.GONE);
            }
            if (data.data.top.size() == 4) {
                headerViewHolder.big_button_row_2.setVisibility(View.VISIBLE);

                ChannelResp.Top top = data.data.top.get(2);
                headerViewHolder.big_button_title_3.setText(top.title);
                headerViewHolder.big_button_subtitle_3.setText(top.desc);
                if (top.list != null) {
                    Glide.with(mContext).load(top.list.img).placeholder(R.drawable.default_image_big).transform(new GlideRoundTransform(mContext)).into(headerViewHolder.big_button_img2_3);
                }
                headerViewHolder.big_button_3.setTag(top);

                top = data.data.top.get(3);
                headerViewHolder.big_button_title_4.setText(top.title);
                headerViewHolder.big_button_subtitle_4.setText(top.desc);
                if (top.list != null) {
                    Glide.with(mContext).load(top.list.img).placeholder(R.drawable.default_image_big).transform(new GlideRoundTransform(mContext)).into(headerViewHolder.big_button_img2_4);
                }
                headerViewHolder.big_button_4.setTag(top);
            } else {
                headerViewHolder.big_button_row_2.setVisibility(View.GONE);
            }
        } else {
            headerViewHolder.big_button_view.setVisibility(View.GONE);
        }

        if (!data.data.list.isEmpty()) {


            // The adapter is given channelResp.data.list, the same list showList appends to before
            // calling notifyDataSetChanged.
            channelListAdapter = new ChannelListAdapter(getActivity(), channelResp.data.list, new OnRvItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object data) {

                    // Looks the entry up in channelResp.data.list at click time, so entries
                    // appended by later pages are reachable too.
                    ChannelResp.ChannelBook channelBook = channelResp.data.list.get(position);
                    BookDetailActivity.startActivity(getActivity(), channelBook.id);

                }
            });
            footerViewHolder.list.setAdapter(channelListAdapter);
            footerViewHolder.list.setLayoutManager(new LinearLayoutManager(getActivity()));
            footerViewHolder.list.setVisibility(View.VISIBLE);
        } else {
            // An empty list hides the footer recycler view without replacing channelListAdapter.
            footerViewHolder.list.setVisibility(View.GONE);
        }

    }

    /**
     * 获取完 追加到适配器
     *
     * @param data
     */
    @Override
    public void showList(SearchResp data) {

        // Appends only when the list, the response entries and the footer adapter are all present
        // and the page is non-empty; any failed check, such as an empty page, ends load-more
        // through stopMore.
        if (channelResp.data.list != null && data.data != null && !data.data.isEmpty() && channelListAdapter != null) {
            channelResp.data.list.addAll(data.data);
            channelListAdapter.notifyDataSetChanged();
        } else {
            mAdapter.stopMore();
        }
    }

    /**
     * EventBus delivers SelectionEvent here on the main thread; this method is also what makes the
     * register call in initDatas valid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initCategoryList(SelectionEvent selectionEvent) {

    }

    @Override
    public void onDestroyView() {
        // Unregisters before super so no event reaches the fragment once its view is gone; this
        // pairs with the register call in initDatas.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment whose presenter was never set.
        if (mPresenter != null)
            mPresenter.detachView();
    }

    class ClickListener implements OnRvItemClickListener<CategoryList.MaleBean> {

        private String type;

        public ClickListener(String type) {
            this.type = type;
        }

        @Override
        public void onItemClick(View view, int position, CategoryList.MaleBean data) {
        }
    }


    /**
     * Holds the footer's recycler view; its fields are package-private because the generated
     * ViewBinder assigns them directly.
     */
    static class FooterViewHolder {
        @Bind(R.id.recyclerview)
        RecyclerView list;
        int channel = 0;
        protected Activity mContext;


        public FooterViewHolder(View view, Activity context, String channel) {
            mContext = context;
            ButterKnife.bind(this, view);

            // Parsed after binding, so a non-numeric channel throws NumberFormatException out of
            // the constructor.
            this.channel = Integer.parseInt(channel);
        }

    }


    /**
     * Holds every header view plus the click handlers wired by its ViewBinder; channel and
     * mContext are set once at construction and used by each click.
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
        @Bind(R.id.big_button_row_2)
        LinearLayout big_button_row_2;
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

        int channel = 0;

        protected Activity mContext;

        public HeaderViewHolder(View view, Activity context, String channel) {
            mContext = context;
            // Fills the @Bind fields and attaches the @OnClick handlers through the generated
            // binder; a missing id throws here.
            ButterKnife.bind(this, view);

            this.channel = Integer.parseInt(channel);
        }

        /**
         * Each small button opens BookList2Activity with its own fixed index, 1 to 5, and this
         * holder's channel.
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

        @OnClick(R.id.big_button_1)
        public void onClickBigButton1() {
            // Relies on showBooks having stored a ChannelResp.Top as this tile's tag; tiles 2 to 4
            // follow the same pattern.
            ChannelResp.Top top = (ChannelResp.Top) big_button_1.getTag();
            openView(top);
        }

        @OnClick(R.id.big_button_2)
        public void onClickBigButton2() {
            ChannelResp.Top top = (ChannelResp.Top) big_button_2.getTag();
            openView(top);
        }

        @OnClick(R.id.big_button_3)
        public void onClickBigButton3() {
            ChannelResp.Top top = (ChannelResp.Top) big_button_3.getTag();
            openView(top);
        }

        @OnClick(R.id.big_button_4)
        public void onClickBigButton4() {
            ChannelResp.Top top = (ChannelResp.Top) big_button_4.getTag();
            openView(top);
        }

        //按钮打开类型
        private void openView(ChannelResp.Top top) {
            // Same dispatch as the fragment's openView for slides, applied to a Top: putting the
            // constant first tolerates a null action_k, and unknown keys do nothing.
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

}
