/*
 * Book search screen. Before a search it shows the saved search history as tags and a three-column
 * grid of hot books. A search from the button or from a history tag is saved to the history kept
 * by CacheManager and sent to SearchBookPresenter, and the results fill the list and make it
 * visible. While results are visible, the back key and toolbar navigation only hide them;
 * otherwise they close the screen.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseRVActivity;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.common.OnRvItemClickListener;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.manager.CacheManager;
import com.zentazo.xy.ui.adapter.SearchHotAdapter;
import com.zentazo.xy.ui.contract.SearchBookContract;
import com.zentazo.xy.ui.easyadapter.SearchBookAdapter;
import com.zentazo.xy.ui.presenter.SearchBookPresenter;
import com.zentazo.xy.utils.ToastUtils;
import com.zentazo.xy.view.TagColor;
import com.zentazo.xy.view.TagGroup;
import com.zentazo.xy.view.recyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class SearchBookActivity extends BaseRVActivity<ChannelResp.ChannelBook> implements SearchBookContract.View {
    @Inject
    SearchBookPresenter mPresenter;

    public static final String INTENT_QUERY = "query";

    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.searchButton)
    FrameLayout searchButton;
    @Bind(R.id.ivClear)
    ImageView ivClear;
    @Bind(R.id.rlHistory)
    RelativeLayout rlHistory;
    @Bind(R.id.tag_group)
    TagGroup mTagGroup;
    @Bind(R.id.rlHot)
    RelativeLayout rlHot;
    @Bind(R.id.hotRecyclerview)
    RecyclerView hotRecyclerview;
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;

    /**
     * Query passed in by startActivity; configViews only prefills the box with it and does not run
     * a search.
     */
    private String key;
    /**
     * Local copy of the cached history, newest first; it is refreshed by initSearchHistory.
     */
    private List<String> historyList = new ArrayList<>();
    private List<ChannelResp.ChannelBook> hotList = new ArrayList<>();
    SearchHotAdapter searchHotAdapter;

    public static void startActivity(Context context, String query) {
        Intent intent = new Intent(context, SearchBookActivity.class);
        intent.putExtra(INTENT_QUERY, query);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_1;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("搜索");
        mCommonToolbar.setNavigationIcon(R.drawable.line);
        mCommonToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first press hides the results and goes back to the history and hot books; a
                // press with the results already hidden closes the screen.
                if (recyclerview.getVisibility() == View.VISIBLE) {
                    recyclerview.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void initDatas() {
        key = getIntent().getStringExtra(INTENT_QUERY);
    }

    @Override
    public void configViews() {
        initAdapter(SearchBookAdapter.class,false,false);
        // The text is set before the watcher is added, so prefilling does not run
        // afterTextChanged.
        search.setText(TextUtils.isEmpty(key) ? "" : key);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box hides the results, which shows the history and hot books again.
                if (TextUtils.isEmpty(search.getText().toString())) {
                    recyclerview.setVisibility(View.GONE);
                }
            }
        });
        mTagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                // Setting the text first keeps the box in step with the searched tag; the watcher
                // does nothing for a non-empty tag.
                search.setText(tag);
                search(tag);
            }
        });

        searchHotAdapter = new SearchHotAdapter(this, hotList,new ClickListener());
        hotRecyclerview.setFocusableInTouchMode(false);
        hotRecyclerview.setHasFixedSize(true);
        // Hot books fill a three-column grid, and taps go to ClickListener, which opens the book's
        // detail page.
        hotRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        hotRecyclerview.setAdapter(searchHotAdapter);

        mPresenter.attachView(this);
        mPresenter.getHotSearchList();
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
    protected void onResume() {
        super.onResume();
        showHistory();
    }

    @OnClick(R.id.searchButton)
    public void onClickSearch() {
        String keywords = search.getText().toString();
        if (TextUtils.isEmpty(keywords)) {
            ToastUtils.showSingleToast("请输入作者或者书名");
        } else {
            search(keywords);
        }
    }

    private void search(String key) {
        // Empty keys are not saved but are still sent to the presenter; onClickSearch already
        // stops empty text before it calls this.
        if (!TextUtils.isEmpty(key))
            saveSearchHistory(key);

        mPresenter.getSearchResultList(key);
    }


    /**
     * hotIndex restarts at 0 on each call, so the tags always show newest first.
     */
    int hotIndex = 0;

    /**
     * 显示本地的搜索历史
     */
    private synchronized void showHistory() {
        // History saved by a search is drawn as tags only here, so new entries appear on the next
        // onResume rather than at once.
        initSearchHistory();
        hotIndex = 0;
        if (historyList.size() > 0) {
            int tagSize = historyList.size();
            String[] tags = new String[tagSize];
            for (int i = 0; i < tagSize && i < historyList.size(); i++) {
                // hotIndex runs from 0 to size-1 and always stays below size, so the modulo keeps
                // list order: history [b, a] gives tags [b, a].
                tags[i] = historyList.get(hotIndex % historyList.size());
                hotIndex++;
            }
            // One random colour for each tag.
            List<TagColor> colors = TagColor.getRandomColors(tagSize);
            mTagGroup.setTags(colors, tags);
            mTagGroup.setVisibility(View.VISIBLE);
        } else {
            mTagGroup.setVisibility(View.GONE);
        }
    }

    private void saveSearchHistory(String query) {
        // The cache may return null before any search has been saved; in that case a new list
        // holding just this query is made.
        List<String> list = CacheManager.getInstance().getSearchHistory();
        if (list == null) {
            list = new ArrayList<>();
            list.add(query);
        } else {
            Iterator<String> iterator = list.iterator();
            // Every earlier copy of the query is removed and the query is put at the front: [a, b,
            // a] with query a becomes [a, b].
            while (iterator.hasNext()) {
                String history = iterator.next();
                if (TextUtils.equals(query, history)) {
                    iterator.remove();
                }
            }
            list.add(0, query);
        }
        int size = list.size();
        // Trims from the end to keep the 20 newest: with 21 entries, only index 20, the oldest, is
        // removed.
        if (size > 20) {
            for (int i = size - 1; i >= 20; i--) {
                list.remove(i);
            }
        }
        CacheManager.getInstance().saveSearchHistory(list);
        // historyList is refreshed here, but the tags are not redrawn until showHistory runs.
        initSearchHistory();
    }

    private void initSearchHistory() {
        List<String> sh = CacheManager.getInstance().getSearchHistory();
        // A null cache leaves historyList as it was.
        if (sh != null) {
            historyList.clear();
            historyList.addAll(sh);
        }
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
    public void showHotWordList(List<String> data) {

    }

    @Override
    public void showAutoCompleteList(List<String> data) {

    }

    @Override
    public void showSearchResultList(List<ChannelResp.ChannelBook> data) {
        // Each search replaces the earlier results instead of adding to them, then hides the
        // keyboard and shows the list.
        mAdapter.clear();
        mAdapter.addAll(data);
        mAdapter.notifyDataSetChanged();
        hideInputMethod(search);
        recyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHotSearchList(List<ChannelResp.ChannelBook> data) {
        // The hot grid is refilled in full on each reply.
        searchHotAdapter.clear();
        searchHotAdapter.addAll(data);
        searchHotAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        // position is read against mAdapter's rows, which hold the search results.
        ChannelResp.ChannelBook channelBook = mAdapter.getAllData().get(position);
        BookDetailActivity.startActivity(this, channelBook.id + "");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // With the results hidden, this case falls through to default, so the normal back
                // handling runs.
                if (recyclerview.getVisibility() == View.VISIBLE) {
                    recyclerview.setVisibility(View.GONE);
                    return true;
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Click handler for the hot grid; it opens the detail page of the tapped book.
     */
    class ClickListener implements OnRvItemClickListener<ChannelResp.ChannelBook> {
        private String type = "";

        public ClickListener() {
        }

        public ClickListener(String type) {
            this.type = type;
        }

        @Override
        public void onItemClick(View view, int position, ChannelResp.ChannelBook data) {
            BookDetailActivity.startActivity(SearchBookActivity.this, data.id);
        }
    }
}
