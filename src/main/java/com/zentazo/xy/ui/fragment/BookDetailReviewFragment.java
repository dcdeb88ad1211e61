/*
 * Lists one book's reviews. configViews sets up ReviewAdapter and triggers the first refresh. Each
 * page request goes through load to the presenter with LIMIT and "updated", and the reply returns
 * through showBookDetailReviewList to showPage, which appends, clears or stops paging.
 */
package com.zentazo.xy.ui.fragment;

import android.content.Context;
import android.view.ViewGroup;

import com.zentazo.xy.R;
import com.zentazo.xy.bean.HotReview;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.ui.contract.BookDetailReviewContract;
import com.zentazo.xy.ui.presenter.BookDetailReviewPresenter;
import com.zentazo.xy.view.recyclerview.adapter.BaseViewHolder;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * A book's reviews: one row per review (title, rating, reviewer), paged as BookDetailListFragment.
 */
public class BookDetailReviewFragment extends BookDetailListFragment<BookDetailReviewPresenter, HotReview.Reviews>
        implements BookDetailReviewContract.View {

    /**
     * The book id travels in the fragment arguments, where initDatas finds it even after the
     * fragment is recreated.
     */
    public static BookDetailReviewFragment newInstance(String bookId) {
        return withBookId(new BookDetailReviewFragment(), bookId);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Dagger fills in mPresenter here; load and onDestroyView both use it.
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void configViews() {
        initAdapter(ReviewAdapter.class, true, true);
        // Starts the first load right away, with the offset at 0.
        onRefresh();
    }

    @Override
    void load(int start) {
        // The offset comes from the adapter's row count. For example, 40 rows loaded give start
        // 40, and the next 20 reviews follow.
        mPresenter.getBookDetailReviewList(bookId, "updated", start, LIMIT);
    }

    @Override
    public void showBookDetailReviewList(List<HotReview.Reviews> reviewsList, boolean ok) {
        // Only ok responses reach here, so the flag carries no information. showPage decides
        // between replacing and appending by the stored offset.
        showPage(reviewsList);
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
                    // A review without an author shows an empty reviewer name instead of reading
                    // nickname from null.
                    holder.setText(R.id.tvOldText, mContext.getString(R.string.old_review_row,
                            item.title, item.rating, item.author == null ? "" : item.author.nickname));
                }
            };
        }
    }
}
