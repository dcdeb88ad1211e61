/*
 * Lists books of one channel in a three-column grid, filtered by the cid and type passed in the
 * launching intent, with the toolbar title picked from type. configViews attaches the presenter
 * and triggers the first refresh. A refresh asks for 15 books from cursor 0, and load-more passes
 * the id of the last shown book as the cursor. Results arriving through showBookList2 replace the
 * list while a refresh is in progress and are appended otherwise.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseRVActivity;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.bean.user.TypeListResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.ui.adapter.BookListGridAdapter;
import com.zentazo.xy.ui.contract.BookListContract;
import com.zentazo.xy.ui.presenter.BookListPresenter;

import java.util.List;

import javax.inject.Inject;

public class BookList2Activity extends BaseRVActivity<ChannelResp.ChannelBook> implements BookListContract.View {

    /**
     * type travels under the category_id extra and is read back from there in initDatas.
     */
    public static void startActivity(Context context, int type,int cid) {
        context.startActivity(new Intent(context, BookList2Activity.class)
                .putExtra("category_id", type)
                .putExtra("cid", cid));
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
     * page is only a flag here: 1 means the next showBookList2 result replaces the list, and 2
     * means it is appended. It is never sent to the presenter.
     */
    int page = 1;
    int type = 0;
    int cid = 0;

    @Override
    public void initDatas() {
        type = getIntent().getIntExtra("category_id", 0);
        cid = getIntent().getIntExtra("cid", 0);
    }

    @Override
    public void configViews() {
        // Only types 1 to 5 change the title; any other value, including the default 0, keeps the
        // title set in initToolBar.
        switch (type){
            case 1:
                mCommonToolbar.setTitle("精选");
                break;
            case 2:
                mCommonToolbar.setTitle("推荐");
                break;
            case 3:
                mCommonToolbar.setTitle("出版");
                break;
            case 4:
                mCommonToolbar.setTitle("免费");
                break;
            case 5:
                mCommonToolbar.setTitle("VIP");
                break;
        }
        initAdapter(BookListGridAdapter.class,true,true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
        // Attaching before onRefresh means the first search is issued with the view already
        // attached.
        mPresenter.attachView(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        mPresenter.searchByType(cid,""+type,15,0);
    }

    @Override
    public void onLoadMore() {
        page = 2;
        int lastId = 0;
        // With an empty list the cursor stays 0, so load-more sends the same arguments as a
        // refresh. Otherwise the book id must be a numeric string or parseInt throws; a last book
        // with id "842" gives searchByType(cid, type, 15, 842).
        if (mAdapter.getAllData().size() > 0) {
            ChannelResp.ChannelBook post = mAdapter.getAllData().get(mAdapter.getAllData().size() - 1);
            lastId = Integer.parseInt(post.id);
        }
        mPresenter.searchByType(cid,""+type,15,lastId);
    }

    @Override
    public void onItemClick(int position) {
        ChannelResp.ChannelBook post = mAdapter.getAllData().get(position);
        BookDetailActivity.startActivity(this,""+post.id);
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
    public void showBookList(List list) {
        // showBookList replaces the whole list whatever the value of page.
        if (list != null) {
            mAdapter.clear();
            mAdapter.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showBookList2(TypeListResp data) {
        if (data.data != null) {
            if (page == 1)
                mAdapter.clear();
            // An empty but non-null batch ends paging; a null data field leaves the list untouched
            // but still hides the refresh indicator.
            if (data.data.isEmpty()) {
                mAdapter.stopMore();
            } else {
                mAdapter.addAll(data.data);
                mAdapter.notifyDataSetChanged();
            }
        }
        mRecyclerView.setRefreshing(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }

}
