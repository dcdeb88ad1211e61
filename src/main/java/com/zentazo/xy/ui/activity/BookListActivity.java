/*
 * Lists the posts of one category in a single column, 20 per page, using page numbers that go to
 * getCategoryPostLists. A refresh resets page to 1 and reloads, while load-more advances page
 * before asking for it. showBookList clears the adapter on page 1, appends otherwise, and stops
 * paging once a batch comes back short.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseRVActivity;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.bean.user.TypeListResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.ui.adapter.BookListAdapter;
import com.zentazo.xy.ui.contract.BookListContract;
import com.zentazo.xy.ui.presenter.BookListPresenter;

import java.util.List;

import javax.inject.Inject;

public class BookListActivity extends BaseRVActivity<ChannelResp.ChannelBook> implements BookListContract.View {

    public static void startActivity(Context context, int category_id) {
        context.startActivity(new Intent(context, BookListActivity.class).putExtra("category_id", category_id));
    }

    @Inject
    BookListPresenter mPresenter;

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
        mCommonToolbar.setTitle("书籍列表");
    }

    /**
     * page is the number of the page last asked for, and also tells showBookList whether to clear
     * the adapter first.
     */
    int page = 1;
    int category_id = 0;

    @Override
    public void initDatas() {
        category_id = getIntent().getIntExtra("category_id", 0);
    }

    @Override
    public void configViews() {
        initAdapter(BookListAdapter.class,true,true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.attachView(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        // A refresh asks for page 1; each load-more asks for the next page.
        mPresenter.getCategoryPostLists(""+category_id,1,20);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the first load-more after a refresh asks for page 2.
        page++;
        mPresenter.getCategoryPostLists(""+category_id,page,20);
    }

    @Override
    public void onItemClick(int position) {
        ChannelResp.ChannelBook post = mAdapter.getAllData().get(position);
        BookDetailActivity.startActivity(this,""+post.id);
    }

    /**
     * Both error paths pause load-more instead of stopping it and hide the refresh indicator,
     * leaving page at the value already requested.
     */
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
    public void showBookList(List<ChannelResp.ChannelBook> books) {
        // A null list changes nothing except hiding the refresh indicator.
        if (books != null) {
            if (page == 1)
                mAdapter.clear();
            // A batch under the page size of 20 is taken as the last page: with 20, 20 and then 7
            // results, paging stops after page 3 while those 7 are still added. An empty batch
            // stops it too.
            if (books.size() < 20)
                mAdapter.stopMore();
            mAdapter.addAll(books);
            mAdapter.notifyDataSetChanged();
        }
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showBookList2(TypeListResp data) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }

}
