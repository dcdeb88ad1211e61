/*
 * Pages through the books for one tag and reader group: onRefresh asks for offset 0, and
 * onLoadMore asks for the offset equal to the rows already shown. The start field records the
 * offset last asked for, and showBooksByTag uses it to replace the rows for offset 0 and to append
 * them otherwise. When the presenter reports no more pages, paging stops. TagBookAdapter draws
 * each book as one formatted text line.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseRVActivity;
import com.zentazo.xy.bean.BooksByTag;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.ui.contract.BooksByTagContract;
import com.zentazo.xy.ui.presenter.BooksByTagPresenter;
import com.zentazo.xy.view.recyclerview.adapter.BaseViewHolder;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * The books carrying a tag, of a reader group ("male", "female", "press" or "" for all): one row
 * per book (title, writer, category), the next page as the list's end comes into sight until a
 * short page; a tap opens the book's detail.
 */
public class BooksByTagActivity extends BaseRVActivity<BooksByTag.TagBook> implements BooksByTagContract.View {

    /**
     * Extra keys read in initDatas; the tag also becomes the toolbar title.
     */
    public static final String INTENT_TAG = "tag";
    public static final String INTENT_GENDER = "gender";

    @Inject
    BooksByTagPresenter mPresenter;

    private String tag;
    private String gender;
    /** offset of the page asked for last */
    private int start;

    /**
     * The caller passes the tag and the reader group; the group may be null.
     */
    public static void startActivity(Context context, String tag, String gender) {
        context.startActivity(new Intent(context, BooksByTagActivity.class)
                .putExtra(INTENT_TAG, tag)
                .putExtra(INTENT_GENDER, gender));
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
        mCommonToolbar.setTitle(getIntent().getStringExtra(INTENT_TAG));
    }

    @Override
    public void initDatas() {
        tag = getIntent().getStringExtra(INTENT_TAG);
        gender = getIntent().getStringExtra(INTENT_GENDER);
        // A missing group extra becomes "", so the presenter never gets null.
        if (gender == null) {
            gender = "";
        }
    }

    @Override
    public void configViews() {
        // The adapter is given as a class, so TagBookAdapter must stay public and static with a
        // Context constructor.
        initAdapter(TagBookAdapter.class, true, true);
        mPresenter.attachView(this);
        // The first page goes through onRefresh, so it takes the same reset path as a pull to
        // refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting start to 0 makes the result replace the rows rather than append to them.
        start = 0;
        mPresenter.getBooksByTag(tag, gender, "0");
    }

    @Override
    public void onLoadMore() {
        // The next offset is the number of rows shown: with 20 rows loaded the request asks for
        // "20".
        start = mAdapter.getCount();
        mPresenter.getBooksByTag(tag, gender, String.valueOf(start));
    }

    @Override
    public void showBooksByTag(List<BooksByTag.TagBook> list, boolean ok) {
        // Only a page requested at offset 0 clears the old rows; the ok flag is not used.
        if (start == 0) {
            mAdapter.clear();
        }
        mAdapter.addAll(list);
    }

    @Override
    public void onLoadComplete(boolean hasMore, String msg) {
        // Once the presenter reports no more pages, the adapter stops asking for the next one.
        if (!hasMore) {
            mAdapter.stopMore();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Opens the detail screen by the book's _id.
        BookDetailActivity.startActivity(this, mAdapter.getItem(position)._id);
    }

    @Override
    public void showError(BaseResp resp) {
        // Both error callbacks lead to the same base-class error display.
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
        // The presenter is detached after the base class is destroyed.
        mPresenter.detachView();
    }

    /**
     * One row per book: title, writer, category (also SearchByAuthorActivity's rows).
     */
    public static class TagBookAdapter extends RecyclerArrayAdapter<BooksByTag.TagBook> {

        public TagBookAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder<BooksByTag.TagBook>(parent, R.layout.item_old_text) {
                @Override
                public void setData(BooksByTag.TagBook item) {
                    // The row string gets the title, author and main category, in that order.
                    holder.setText(R.id.tvOldText, mContext.getString(R.string.old_tag_book_row,
                            item.title, item.author, item.majorCate));
                }
            };
        }
    }
}
