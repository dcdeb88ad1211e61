/*
 * Shows one channel: a banner header with four shortcut buttons above a list of the channel's
 * books. startActivity puts the channel id and name into the intent, and initDatas reads them.
 * configViews builds the header and its HeaderViewHolder, attaches the presenter and calls
 * onRefresh, which requests that channel. The presenter answers through showBooks, which fills the
 * banner from the response's slides and replaces the list with its books; complete stops the
 * refresh spinner.
 */
package com.zentazo.xy.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseRVActivity;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.bean.user.SearchResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.ui.contract.ChannelContract;
import com.zentazo.xy.ui.easyadapter.ChannelAdapter;
import com.zentazo.xy.ui.presenter.ChannelPresenter;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.zwy.kutils.widget.guide.BGABanner;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChannelActivity extends BaseRVActivity<ChannelResp.ChannelBooks> implements ChannelContract.View
{
    private List<ChannelResp.ChannelBooks> mRecommendBooksList = new ArrayList<ChannelResp.ChannelBooks>();

    @Inject
    ChannelPresenter mPresenter;

    /**
     * Extra key for the channel id sent to the presenter; channel stays empty until initDatas
     * reads it.
     */
    public static final String BUNDLE_CHANNEL = "channel";
    private String channel = "";
    /**
     * Extra key for the channel name shown as the toolbar title.
     */
    public static final String BUNDLE_CHANNEL_NAME = "channel_name";
    private String channel_name = "";

    /**
     * Always puts both extras, so initDatas finds a non-null extras bundle when the screen is
     * opened this way.
     */
    public static void startActivity(Context context, String channel, String channel_name)
    {
        context.startActivity(new Intent(context, ChannelActivity.class)
                .putExtra(BUNDLE_CHANNEL, channel).putExtra(BUNDLE_CHANNEL_NAME, channel_name));
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent)
    {
        DaggerBookComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar()
    {
        mCommonToolbar.setNavigationIcon(R.drawable.line);
        mCommonToolbar.setTitle(channel_name);
    }

    @Override
    public void initDatas()
    {
        // The default covers a missing or null value for either key.
        channel = getIntent().getExtras().getString(BUNDLE_CHANNEL, "");
        channel_name = getIntent().getExtras().getString(BUNDLE_CHANNEL_NAME, "");
        // The title is set in both places, so the name shows whichever of initToolBar and
        // initDatas runs last.
        mCommonToolbar.setTitle(channel_name);
    }

    @Override
    public void configViews()
    {
        initAdapter(ChannelAdapter.class, true, false);
        // The header and its holder exist before the first request, so showBooks can fill them
        // whether or not the list has laid the header out yet.
        final View header = LayoutInflater.from(ChannelActivity.this).inflate(R.layout.activity_bookshop_channel_header, mRecyclerView, false);
        // Binds the header's views and click handlers at once; the holder is stored for showBooks.
        headerViewHolder = new HeaderViewHolder(header, ChannelActivity.this);
        mAdapter.addHeader(new RecyclerArrayAdapter.ItemView()
        {
            @Override
            public View onCreateView(ViewGroup parent)
            {
                // Inflated above but not attached, so the adapter can place it as the header.
                return header;
            }

            @Override
            public void onBindView(View headerView)
            {
                // The holder made above already holds these views.
            }
        });
        mPresenter.attachView(this);
        // Starts the first request for this channel.
        onRefresh();
    }

    @Override
    public void onRefresh()
    {
        super.onRefresh();
        // Asks the presenter for the channel read from the intent.
        mPresenter.getChannel(channel);
    }

    @Override
    public void onItemClick(int position)
    {

    }

    @Override
    public void showError(BaseResp baseResp)
    {

    }

    @Override
    public void showError()
    {
        loaddingError();
    }

    @Override
    public void complete()
    {
        mRecyclerView.setRefreshing(false);
    }

    /**
     * Null until configViews creates it, so showBooks relies on configViews having run first.
     */
    private ChannelActivity.HeaderViewHolder headerViewHolder;

    @Override
    public void showBooks(ChannelResp data)
    {
        headerViewHolder.mBGABanner.setData(new int[]{R.drawable.vip_1, R.drawable.vip_2, R.drawable.bg_5});
        // Each banner model is an image address that Glide loads, cropped to fill the item and
        // shown without a fade.
        headerViewHolder.mBGABanner.setAdapter(new BGABanner.Adapter<ImageView, String>()
        {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position)
            {
                Glide.with(ChannelActivity.this)
                        .load(model)
                        .centerCrop()
                        .dontAnimate()
                        .into(itemView);
            }
        });
        ArrayList<String> imgs = new ArrayList<String>();
        ArrayList<String> tips = new ArrayList<String>();
        // imgs and tips are filled in step, so the image and caption at each index come from the
        // same slide; for example, 2 slides give 2 images with 2 captions.
        for (ChannelResp.Slide slide : data.data.slides)
        {
            imgs.add(slide.image);
            tips.add(slide.title);
        }
        headerViewHolder.mBGABanner.setData(imgs, tips);

        // Replaces the whole list rather than appending, then returns the view to the top so the
        // header is visible.
        mAdapter.clear();
        mAdapter.addAll(data.data.book);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void showList(SearchResp data)
    {
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Guards against a presenter that was never injected.
        if (mPresenter != null)
        {
            mPresenter.detachView();
        }
    }

    /**
     * A plain holder for the inflated header, not a RecyclerView view holder. Its constructor
     * binds the fields through the ViewBinder, and the four click handlers start their screens
     * from the stored activity.
     */
    static class HeaderViewHolder
    {
        @Bind(R.id.banner_guide_content)
        BGABanner mBGABanner;

        @Bind(R.id.big_button_1)
        LinearLayout big_button_1;

        @Bind(R.id.big_button_2)
        LinearLayout big_button_2;

        @Bind(R.id.big_button_3)
        LinearLayout big_button_3;

        @Bind(R.id.big_button_4)
        LinearLayout big_button_4;

        protected Activity mContext;

        public HeaderViewHolder(View view, Activity context)
        {
            mContext = context;
            ButterKnife.bind(this, view);
        }

        /**
         * Buttons 1 to 4 open, in order, the rank, user info, local book scan and Wi-Fi book
         * screens, each started from mContext.
         */
        @OnClick(R.id.big_button_1)
        public void onClickBigButton1()
        {
            RankActivity.startActivity(mContext);
        }

        @OnClick(R.id.big_button_2)
        public void onClickBigButton2()
        {
            UserInfoActivity.startActivity(mContext);
        }

        @OnClick(R.id.big_button_3)
        public void onClickBigButton3()
        {
            ScanLocalBookActivity.startActivity(mContext);
        }

        @OnClick(R.id.big_button_4)
        public void onClickBigButton4()
        {
            WifiBookActivity.startActivity(mContext);
        }
    }
}
