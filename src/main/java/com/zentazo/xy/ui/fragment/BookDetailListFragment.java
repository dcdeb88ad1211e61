package com.zentazo.xy.ui.fragment;

import android.os.Bundle;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseRVFragment;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.base.BaseResp;

import java.util.List;

/**
 * A list of one book's items (reviews or discussion posts), newest update first: LIMIT at a time
 * as the list's end comes into sight until a short page. Shared by BookDetailReviewFragment and
 * BookDetailDiscussionFragment, which ask their presenter for a page in load.
 */
abstract class BookDetailListFragment<P extends RxPresenter, T> extends BaseRVFragment<P, T> {

    private static final String BUNDLE_BOOK_ID = "bookId";
    static final int LIMIT = 20;

    protected String bookId;
    /** offset of the page asked for last */
    private int start;

    static <F extends BookDetailListFragment<?, ?>> F withBookId(F fragment, String bookId) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_BOOK_ID, bookId);
        fragment.setArguments(args);
        return fragment;
    }

    /** Asks the presenter for the page at this offset, sorted by "updated". */
    abstract void load(int start);

    @Override
    public int getLayoutResId() {
        return R.layout.common_easy_recyclerview;
    }

    @Override
    public void initDatas() {
        bookId = getArguments().getString(BUNDLE_BOOK_ID);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        start = 0;
        load(0);
    }

    @Override
    public void onLoadMore() {
        start = mAdapter.getCount();
        load(start);
    }

    void showPage(List<T> page) {
        if (start == 0) {
            mAdapter.clear();
        }
        mAdapter.addAll(page);
        if (page.size() < LIMIT) {
            mAdapter.stopMore();
        }
    }

    /**
     * No page of its own here: an item is read in its row.
     */
    @Override
    public void onItemClick(int position) {
    }

    public void showError(BaseResp resp) {
        loaddingError();
    }

    public void showError() {
        loaddingError();
    }

    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
    }
}
