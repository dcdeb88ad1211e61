/*
 * Lists the books of the author named in the intent; a tap opens the chosen book's detail.
 * configViews sets up the list with BooksByTagActivity's TagBookAdapter, attaches the presenter
 * and requests the author's books. A pull to refresh sends the same request again. Each result
 * replaces the list, complete stops the refresh indicator, and errors end in loaddingError.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseRVActivity;
import com.zentazo.xy.bean.BooksByTag;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.ui.contract.SearchByAuthorContract;
import com.zentazo.xy.ui.presenter.SearchByAuthorPresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * The books of one writer, one row per book; a tap opens the book's detail.
 */
public class SearchByAuthorActivity extends BaseRVActivity<BooksByTag.TagBook> implements SearchByAuthorContract.View {

    /**
     * Extra key for the author name, used both as the query and as the toolbar title.
     */
    public static final String INTENT_AUTHOR = "author";

    @Inject
    SearchByAuthorPresenter mPresenter;

    private String author;

    public static void startActivity(Context context, String author) {
        context.startActivity(new Intent(context, SearchByAuthorActivity.class).putExtra(INTENT_AUTHOR, author));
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
        mCommonToolbar.setTitle(getIntent().getStringExtra(INTENT_AUTHOR));
    }

    @Override
    public void initDatas() {
        author = getIntent().getStringExtra(INTENT_AUTHOR);
    }

    @Override
    public void configViews() {
        initAdapter(BooksByTagActivity.TagBookAdapter.class, true, false);
        // Attached before the first request and detached in onDestroy.
        mPresenter.attachView(this);
        mPresenter.getSearchResultList(author);
    }

    @Override
    public void onRefresh() {
        // Runs the base refresh, then repeats the same author query.
        super.onRefresh();
        mPresenter.getSearchResultList(author);
    }

    @Override
    public void showSearchResultList(List<BooksByTag.TagBook> booksByTagList) {
        // Results replace the list, so a refresh does not duplicate rows.
        mAdapter.clear();
        mAdapter.addAll(booksByTagList);
    }

    @Override
    public void onItemClick(int position) {
        // The book is opened by its _id.
        BookDetailActivity.startActivity(this, mAdapter.getItem(position)._id);
    }

    @Override
    public void showError(BaseResp resp) {
        // Both error forms end in loaddingError.
        loaddingError();
    }

    @Override
    public void showError() {
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
