/*
 * Shows the user's score log as a list that loads page by page through ScoreLogPresenter.
 * configViews attaches the presenter and asks for the first page, and showScoreLog appends each
 * page to the adapter. onLoadMore works out the next page number from how many rows are loaded,
 * and onRefresh clears the rows and starts again from page 1. The error and complete callbacks
 * stop the refresh spinner.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseRVActivity;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.user.ScoreLogResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.ui.adapter.ScoreLogAdapter;
import com.zentazo.xy.ui.contract.ScoreLogContract;
import com.zentazo.xy.ui.presenter.ScoreLogPresenter;

import javax.inject.Inject;

/**
 * Paged score log list. Pages are 1-based and hold 20 items each, and that size must match in
 * configViews, onRefresh, onLoadMore and showScoreLog.
 */
public class ScoreLogActivity extends BaseRVActivity<ScoreLogResp.ScoreLog> implements ScoreLogContract.View {

    @Inject
    ScoreLogPresenter mPresenter;

    public static void startActivity(Context context,int type) {
        Intent intent = new Intent(context, ScoreLogActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setNavigationIcon(R.drawable.line);
        mCommonToolbar.setTitle("积分记录");
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        initAdapter(ScoreLogAdapter.class,true,true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mPresenter.attachView(this);
        mPresenter.scorelog(1,20);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching drops this screen from the presenter and stops its pending requests.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onRefresh() {
        // Clearing first keeps the refreshed page 1 from being appended after the old rows.
        mAdapter.clear();
        mPresenter.scorelog(1,20);
    }

    @Override
    public void onLoadMore() {
        // A row count that is not a multiple of 20 means the last page was short, so there is no
        // further page. Otherwise the next page is count/20 + 1: 40 rows ask for page 3, and 45
        // rows stop. With no rows the count is 0, so page 1 is requested.
        if(mAdapter.getAllData().size()%20 > 0){
            mAdapter.stopMore();
        }else {
            mPresenter.scorelog(mAdapter.getAllData().size()/20 + 1,20);
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void showError(BaseResp resp) {
        mAdapter.pauseMore();
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showError() {
        mAdapter.pauseMore();
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showScoreLog(ScoreLogResp data) {
        // A null list adds nothing and leaves load-more running. A page shorter than 20 rows,
        // including an empty one, ends it.
        if (data.data != null) {
            mAdapter.addAll(data.data);
            mAdapter.notifyDataSetChanged();
            if (data.data.size() < 20) {
                mAdapter.stopMore();
            }
        }
    }
}
