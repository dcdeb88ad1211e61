/*
 * Paged list of the user's consumption records shown in a pull-to-refresh recycler view.
 * configViews loads the first page of 20 through OrderListPresenter. Refresh clears the list and
 * starts again from 0, and load-more asks for 20 more starting at the number of items already
 * shown. Results and errors come back through the OrderListContract.View callbacks, which add rows
 * or stop the refresh and load-more indicators.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseRVActivity;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.user.OrderListResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.ui.adapter.OrderListAdapter;
import com.zentazo.xy.ui.contract.OrderListContract;
import com.zentazo.xy.ui.presenter.OrderListPresenter;

import javax.inject.Inject;

/**
 * 消费记录
 */
public class ConsumeActivity extends BaseRVActivity<OrderListResp.OrderInfo> implements OrderListContract.View {

    @Inject
    OrderListPresenter mPresenter;

    public static void startActivity(Context context, int categoryId) {
        context.startActivity(new Intent(context, ConsumeActivity.class)
                .putExtra("category_id", categoryId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setNavigationIcon(R.drawable.line);
        mCommonToolbar.setTitle("消费记录");
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        initAdapter(OrderListAdapter.class, true, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.attachView(this);
        // The first argument is the count of records already shown and the second is the page
        // size, here 20.
        mPresenter.getOrderList(0, 20);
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
        // The adapter is cleared before the request, so the reloaded first page replaces the old
        // rows and is not appended to them.
        mAdapter.clear();
        mPresenter.getOrderList(0, 20);
    }

    @Override
    public void onLoadMore() {
        // The start equals the rows already loaded; for example, after two full pages of 20 the
        // next call is getOrderList(40, 20).
        mPresenter.getOrderList(mAdapter.getAllData().size(), 20);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void showError(BaseResp resp) {
        // Pausing load-more, instead of stopping it, lets the user retry the same page after a
        // failure.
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
    public void showOrderList(OrderListResp data) {
        if (data.data != null) {
            mAdapter.addAll(data.data);
            mAdapter.notifyDataSetChanged();

            // A page shorter than 20 rows is taken as the end of the data, so load-more is turned
            // off; an exact multiple of 20 needs one more empty fetch before it stops.
            if (data.data.size() < 20)
                mAdapter.stopMore();
        }
    }
}
