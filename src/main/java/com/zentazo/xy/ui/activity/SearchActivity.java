/*
 * Searches books by typed text, showing hot words and suggestions as lines of text above the
 * result list. configViews finds the views, sets up the adapter, attaches the presenter and
 * requests the hot words. A query passed in the intent is placed in the box and searched at once.
 * Every edit of the box asks for suggestions for its trimmed text, or clears the line when that
 * text is empty. Results replace the list, complete stops the refresh indicator, and both error
 * forms end in loaddingError.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseRVActivity;
import com.zentazo.xy.bean.SearchDetail;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.ui.contract.SearchContract;
import com.zentazo.xy.ui.presenter.SearchPresenter;
import com.zentazo.xy.utils.ToastUtils;
import com.zentazo.xy.view.recyclerview.adapter.BaseViewHolder;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * The old search: the hot words as a line of text, suggestions for what is typed as another line,
 * and the books found (title, writer) as a list; a tap opens the book's detail. Started with a
 * query, it searches at once.
 */
public class SearchActivity extends BaseRVActivity<SearchDetail.SearchBooks> implements SearchContract.View {

    /**
     * Extra key read by initDatas; startActivity writes it.
     */
    public static final String INTENT_QUERY = "query";

    @Inject
    SearchPresenter mPresenter;

    private EditText mEtSearch;
    private TextView mTvHotWords;
    private TextView mTvAutoComplete;

    /**
     * Null or empty when the screen was started without a query; configViews then searches nothing
     * at start.
     */
    private String query;

    public static void startActivity(Context context, String query) {
        context.startActivity(new Intent(context, SearchActivity.class).putExtra(INTENT_QUERY, query));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_old;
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
        mCommonToolbar.setTitle(R.string.old_search_title);
    }

    @Override
    public void initDatas() {
        query = getIntent().getStringExtra(INTENT_QUERY);
    }

    @Override
    public void configViews() {
        mEtSearch = (EditText) findViewById(R.id.etOldSearch);
        mTvHotWords = (TextView) findViewById(R.id.tvOldHotWords);
        mTvAutoComplete = (TextView) findViewById(R.id.tvOldAutoComplete);
        initAdapter(SearchBookAdapter.class, false, false);
        mPresenter.attachView(this);

        // The button searches whatever the box holds at the moment of the tap.
        findViewById(R.id.tvOldSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(mEtSearch.getText().toString());
            }
        });
        mPresenter.getHotWordList();
        if (!TextUtils.isEmpty(query)) {
            // The text watcher is added only below this, so filling in the starting query does not
            // also ask for suggestions.
            mEtSearch.setText(query);
            search(query);
        }
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Text of only spaces counts as empty: the suggestion line is cleared and no
                // request is sent.
                if (text.isEmpty()) {
                    mTvAutoComplete.setText("");
                } else {
                    mPresenter.getAutoCompleteList(text);
                }
            }
        });
    }

    private void search(String text) {
        // Leading and trailing spaces are dropped, so "  abc " searches "abc" and "   " is refused
        // with a toast before any request.
        text = text.trim();
        if (text.isEmpty()) {
            ToastUtils.showToast(getString(R.string.old_search_empty));
            return;
        }
        hideInputMethod(mEtSearch);
        // The indicator shown here is turned off again by complete.
        mRecyclerView.setRefreshing(true);
        mPresenter.getSearchResultList(text);
    }

    @Override
    public void showSearchResultList(List<SearchDetail.SearchBooks> books) {
        // Each result set replaces the previous one rather than being appended.
        mAdapter.clear();
        mAdapter.addAll(books);
    }

    @Override
    public void showHotWordList(List<String> hotWordList) {
        // The words are joined with the Chinese enumeration comma, so ["a", "b"] becomes "a、b",
        // and filled into the old_hot_words format string.
        mTvHotWords.setText(getString(R.string.old_hot_words, TextUtils.join("、", hotWordList)));
    }

    @Override
    public void showAutoCompleteList(List<String> autoCompleteList) {
        // Joined the same way as the hot words, then filled into old_auto_complete.
        mTvAutoComplete.setText(getString(R.string.old_auto_complete, TextUtils.join("、", autoCompleteList)));
    }

    @Override
    public void onItemClick(int position) {
        // The book is opened by its _id.
        BookDetailActivity.startActivity(this, mAdapter.getItem(position)._id);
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
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    /**
     * Draws each book as a single item_old_text row, with title and author filled into the
     * old_search_book_row format string.
     */
    public static class SearchBookAdapter extends RecyclerArrayAdapter<SearchDetail.SearchBooks> {

        public SearchBookAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder<SearchDetail.SearchBooks>(parent, R.layout.item_old_text) {
                @Override
                public void setData(SearchDetail.SearchBooks item) {
                    holder.setText(R.id.tvOldText, mContext.getString(R.string.old_search_book_row,
                            item.title, item.author));
                }
            };
        }
    }
}
