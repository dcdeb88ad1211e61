package com.zentazo.xy.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseRVFragment;
import com.zentazo.xy.bean.HotReview;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.ui.contract.BookDetailReviewContract;
import com.zentazo.xy.ui.presenter.BookDetailReviewPresenter;
import com.zentazo.xy.view.recyclerview.adapter.BaseViewHolder;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * A book's reviews, newest update first: one row per review (title, rating, reviewer), LIMIT at a
 * time as the list's end comes into sight until a short page.
 */
public class BookDetailReviewFragment extends BaseRVFragment<BookDetailReviewPresenter, HotReview.Reviews>
        implements BookDetailReviewContract.View {

    public static final String BUNDLE_BOOK_ID = "bookId";
    static final int LIMIT = 20;

    private String bookId;
    /** offset of the page asked for last */
    private int start;

    public static BookDetailReviewFragment newInstance(String bookId) {
        BookDetailReviewFragment fragment = new BookDetailReviewFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_BOOK_ID, bookId);
        fragment.setArguments(args);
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

    @Override
    public void initDatas() {
        bookId = getArguments().getString(BUNDLE_BOOK_ID);
    }

    @Override
    public void configViews() {
        initAdapter(ReviewAdapter.class, true, true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        start = 0;
        mPresenter.getBookDetailReviewList(bookId, "updated", 0, LIMIT);
    }

    @Override
    public void onLoadMore() {
        start = mAdapter.getCount();
        mPresenter.getBookDetailReviewList(bookId, "updated", start, LIMIT);
    }

    @Override
    public void showBookDetailReviewList(List<HotReview.Reviews> reviewsList, boolean ok) {
        if (start == 0) {
            mAdapter.clear();
        }
        mAdapter.addAll(reviewsList);
        if (reviewsList.size() < LIMIT) {
            mAdapter.stopMore();
        }
    }

    /**
     * No review page here: a review is read in its row.
     */
    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void showError(BaseResp resp) {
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
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
    }

    public static class ReviewAdapter extends RecyclerArrayAdapter<HotReview.Reviews> {

        public ReviewAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder<HotReview.Reviews>(parent, R.layout.item_old_text) {
                @Override
                public void setData(HotReview.Reviews item) {
                    holder.setText(R.id.tvOldText, mContext.getString(R.string.old_review_row,
                            item.title, item.rating, item.author == null ? "" : item.author.nickname));
                }
            };
        }
    }
}
