/*
 * Lists the text sources the presenter returns for one book id, which arrives in the intent. The
 * presenter is attached and asked in configViews and again on every pull to refresh; each result
 * replaces the list's rows, and any error goes to the base class's error display. SourceAdapter
 * draws each source as a single formatted text line.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseRVActivity;
import com.zentazo.xy.bean.BookSource;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.ui.contract.BookSourceContract;
import com.zentazo.xy.ui.presenter.BookSourcePresenter;
import com.zentazo.xy.view.recyclerview.adapter.BaseViewHolder;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * The sources of a book's text: one row per source with its newest chapter and chapter count.
 */
public class BookSourceActivity extends BaseRVActivity<BookSource> implements BookSourceContract.View {

    /**
     * Intent extra key for the book id; startActivity sets it.
     */
    public static final String INTENT_BOOK_ID = "bookId";

    @Inject
    BookSourcePresenter mPresenter;

    private String bookId;

    public static void startActivity(Context context, String bookId) {
        context.startActivity(new Intent(context, BookSourceActivity.class).putExtra(INTENT_BOOK_ID, bookId));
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
        mCommonToolbar.setTitle(R.string.old_source_title);
    }

    @Override
    public void initDatas() {
        bookId = getIntent().getStringExtra(INTENT_BOOK_ID);
    }

    @Override
    public void configViews() {
        // The adapter is given as a class, so SourceAdapter must stay public and static with a
        // Context constructor.
        initAdapter(SourceAdapter.class, true, false);
        mPresenter.attachView(this);
        // The same two arguments are sent here and on refresh.
        mPresenter.getBookSource("summary", bookId);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mPresenter.getBookSource("summary", bookId);
    }

    @Override
    public void showBookSource(List<BookSource> sourceList) {
        // Clearing before adding makes a refresh replace the rows rather than append them.
        mAdapter.clear();
        mAdapter.addAll(sourceList);
    }

    /**
     * The app reads from its own server only, so a source is shown, not chosen.
     */
    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void showError(BaseResp resp) {
        // Both error callbacks lead to the same display; the response is not used.
        loaddingError();
    }

    @Override
    public void showError() {
        loaddingError();
    }

    @Override
    public void complete() {
        // Ends the pull-to-refresh spinner after each request.
        mRecyclerView.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    public static class SourceAdapter extends RecyclerArrayAdapter<BookSource> {

        public SourceAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates item_old_text and fills its one text view.
            return new BaseViewHolder<BookSource>(parent, R.layout.item_old_text) {
                @Override
                public void setData(BookSource item) {
                    // The row string gets the source's name, newest chapter and chapter count, in
                    // that order.
                    holder.setText(R.id.tvOldText, mContext.getString(R.string.old_source_row,
                            item.name, item.lastChapter, item.chaptersCount));
                }
            };
        }
    }
}
