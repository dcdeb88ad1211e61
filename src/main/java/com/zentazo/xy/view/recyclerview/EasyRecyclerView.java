package com.zentazo.xy.view.recyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zentazo.xy.R;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

/**
 * A RecyclerView inside a SwipeRefreshLayout, with a progress, an empty and an error view laid
 * over it. The RecyclerView itself always stays visible (header rows are bound even while an
 * overlay covers the list).
 *
 * setAdapterWithProgress shows the progress view until the adapter first changes or the refresh
 * ends; afterwards the empty view shows whenever the adapter has no rows. showError shows the
 * error view; a tap on it hides it and calls the refresh listener.
 */
public class EasyRecyclerView extends FrameLayout {

    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView mRecycler;
    private View mProgressView;
    private View mEmptyView;
    private View mErrorView;

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener;
    private boolean mLoading;

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        private void update() {
            mLoading = false;
            showContentState();
        }
    };

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_easy_recyclerview, this, true);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.easy_swipe);
        mRecycler = (RecyclerView) findViewById(R.id.easy_recycler);
        mProgressView = findViewById(R.id.easy_progress);
        mEmptyView = findViewById(R.id.easy_empty);
        mErrorView = findViewById(R.id.easy_error);
        mSwipeRefresh.setEnabled(false);
        mErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorView.setVisibility(GONE);
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
        spanHeadersOverGrid();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = mRecycler.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mObserver);
        }
        mRecycler.setAdapter(adapter);
        adapter.registerAdapterDataObserver(mObserver);
        spanHeadersOverGrid();
        showContentState();
    }

    /**
     * As setAdapter, showing the progress view until the first data arrives.
     */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        setAdapter(adapter);
        mLoading = true;
        showContentState();
    }

    /**
     * Pull-down refresh calls listener; without one the pull is off.
     */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mRefreshListener = listener;
        mSwipeRefresh.setOnRefreshListener(listener);
        mSwipeRefresh.setEnabled(listener != null);
    }

    /**
     * Shows or hides the refresh spinner; hiding it also ends the progress view.
     */
    public void setRefreshing(boolean refreshing) {
        mSwipeRefresh.setRefreshing(refreshing);
        if (!refreshing && mLoading) {
            mLoading = false;
            showContentState();
        }
    }

    public void scrollToPosition(int position) {
        mRecycler.scrollToPosition(position);
    }

    private void showEmpty() {
        mProgressView.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
        mEmptyView.setVisibility(VISIBLE);
    }

    public void showError() {
        mLoading = false;
        mProgressView.setVisibility(GONE);
        mEmptyView.setVisibility(GONE);
        mErrorView.setVisibility(VISIBLE);
    }

    private void showRecycler() {
        mLoading = false;
        mProgressView.setVisibility(GONE);
        mEmptyView.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
    }

    private void showContentState() {
        RecyclerView.Adapter adapter = mRecycler.getAdapter();
        if (mLoading) {
            mEmptyView.setVisibility(GONE);
            mErrorView.setVisibility(GONE);
            mProgressView.setVisibility(VISIBLE);
        } else if (adapter == null || adapter.getItemCount() == 0) {
            showEmpty();
        } else {
            showRecycler();
        }
    }

    /**
     * In a grid, header, footer and load-more rows take a whole row.
     */
    private void spanHeadersOverGrid() {
        if (!(mRecycler.getLayoutManager() instanceof GridLayoutManager)
                || !(mRecycler.getAdapter() instanceof RecyclerArrayAdapter)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) mRecycler.getLayoutManager();
        final RecyclerArrayAdapter adapter = (RecyclerArrayAdapter) mRecycler.getAdapter();
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isFullSpan(position) ? grid.getSpanCount() : 1;
            }
        });
    }
}
