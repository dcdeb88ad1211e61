/*
 * Drives a two-list screen. configViews attaches both presenters and asks for the rankings;
 * showRankList(RankingList) refills mRanks, resets the selection to the first ranking and asks
 * SubRankPresenter for its books; showRankList(BooksByCats) replaces the book list and scrolls to
 * its top. Tapping a ranking sets selected and goes through onRefresh, so taps and pull-to-refresh
 * share one request path. selected is an index into mRanks.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseRVActivity;
import com.zentazo.xy.bean.BooksByCats;
import com.zentazo.xy.bean.RankingList;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.common.OnRvItemClickListener;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.ui.adapter.RankListAdapter;
import com.zentazo.xy.ui.contract.SubRankContract;
import com.zentazo.xy.ui.contract.TopRankContract;
import com.zentazo.xy.ui.easyadapter.ChannelBookListAdapter;
import com.zentazo.xy.ui.presenter.SubRankPresenter;
import com.zentazo.xy.ui.presenter.TopRankPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜: the rankings on the left (TopRankPresenter), the books of the selected one on the right
 * (SubRankPresenter). The first ranking is selected when the list arrives; a book opens its detail.
 */
public class RankActivity extends BaseRVActivity<ChannelResp.ChannelBook> implements TopRankContract.View, SubRankContract.View {

    private TopRankPresenter mTopRankPresenter;
    private SubRankPresenter mSubRankPresenter;

    private RecyclerView rvRank;
    private RankListAdapter rankListAdapter;
    private List<RankingList.Rank> mRanks = new ArrayList<>();
    /**
     * Index into mRanks of the ranking whose books are shown; every new rankings list resets it to
     * 0.
     */
    private int selected = 0;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RankActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank;
    }

    /**
     * Not in DaggerBookComponent: both presenters are built on the application's one BookApi, as
     * their factories would.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        mTopRankPresenter = new TopRankPresenter(appComponent.getReaderApi());
        mSubRankPresenter = new SubRankPresenter(appComponent.getReaderApi());
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setNavigationIcon(R.drawable.line);
        mCommonToolbar.setTitle(R.string.shop_rank_title);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        initAdapter(ChannelBookListAdapter.class, true, false);

        rvRank = (RecyclerView) findViewById(R.id.rvRank);
        rankListAdapter = new RankListAdapter(this, mRanks, new OnRvItemClickListener<RankingList.Rank>() {
            @Override
            public void onItemClick(View view, int position, RankingList.Rank data) {
                // selected must be set before onRefresh, which reads it to pick the ranking id;
                // tapping the third ranking sets 2 and requests the books of mRanks.get(2).
                selected = position;
                rankListAdapter.setSelected(position);
                onRefresh();
            }
        });
        rvRank.setLayoutManager(new LinearLayoutManager(this));
        rvRank.setAdapter(rankListAdapter);

        // Both presenters are attached before getRankList is called.
        mTopRankPresenter.attachView(this);
        mSubRankPresenter.attachView(this);
        mTopRankPresenter.getRankList();
    }

    /**
     * Reloads the selected ranking's books, or the rankings while there are none.
     */
    @Override
    public void onRefresh() {
        // super.onRefresh runs first; while mRanks is empty a pull retries the rankings instead of
        // indexing into an empty list.
        super.onRefresh();
        if (mRanks.isEmpty()) {
            mTopRankPresenter.getRankList();
        } else {
            mSubRankPresenter.getRankList(mRanks.get(selected).id);
        }
    }

    @Override
    public void showRankList(RankingList rankingList) {
        // Refilled in place rather than replaced, so the list object handed to RankListAdapter's
        // constructor is the one that changes.
        mRanks.clear();
        mRanks.addAll(rankingList.ranks);
        selected = 0;
        rankListAdapter.setSelected(0);
        // An empty rankings list leaves the book list as it was and requests nothing.
        if (!mRanks.isEmpty()) {
            mSubRankPresenter.getRankList(mRanks.get(0).id);
        }
    }

    @Override
    public void showRankList(BooksByCats rankList) {
        // Replaces rather than appends, so each ranking's books stand alone; scrolling to 0 shows
        // the new list from its top.
        mAdapter.clear();
        mAdapter.addAll(rankList.books);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the adapter's current data, which the latest showRankList(BooksByCats)
        // filled.
        ChannelResp.ChannelBook book = mAdapter.getAllData().get(position);
        BookDetailActivity.startActivity(this, book.id);
    }

    @Override
    public void showError(BaseResp resp) {
        // Both error callbacks show the same loading-error state; the response's contents are not
        // used.
        loaddingError();
    }

    @Override
    public void showError() {
        loaddingError();
    }

    @Override
    public void complete() {
        // Stops the refresh indicator whichever of the two presenters finished.
        mRecyclerView.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters attached in configViews are detached here.
        mTopRankPresenter.detachView();
        mSubRankPresenter.detachView();
    }
}
