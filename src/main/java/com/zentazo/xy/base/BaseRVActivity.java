package com.zentazo.xy.base;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.zentazo.xy.R;
import com.zentazo.xy.view.recyclerview.EasyRecyclerView;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

import butterknife.Bind;

/**
 * A screen whose content is one EasyRecyclerView (id recyclerview) over a RecyclerArrayAdapter of
 * T. configViews calls initAdapter; the adapter's rows, its load-more row and the pull-down
 * refresh come back as onItemClick, onLoadMore and onRefresh.
 */
public abstract class BaseRVActivity<T> extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener,
        RecyclerArrayAdapter.OnItemClickListener {

    @Bind(R.id.recyclerview)
    protected EasyRecyclerView mRecyclerView;

    protected RecyclerArrayAdapter<T> mAdapter;

    /**
     * Makes the adapter through its (Context) constructor and joins it to mRecyclerView: a
     * vertical list with the progress view until the first data, item clicks, pull-down refresh
     * if refreshable, the load-more row if loadmoreable.
     */
    protected void initAdapter(Class<? extends RecyclerArrayAdapter<T>> clazz, boolean refreshable,
                               boolean loadmoreable) {
        mAdapter = initAdapter(this, mRecyclerView, clazz, refreshable, loadmoreable, this);
    }

    /**
     * The list set-up that BaseRVActivity and BaseRVFragment share; listener gets the list's
     * refresh, load-more and item clicks.
     */
    static <T, L extends SwipeRefreshLayout.OnRefreshListener & RecyclerArrayAdapter.OnLoadMoreListener
            & RecyclerArrayAdapter.OnItemClickListener> RecyclerArrayAdapter<T> initAdapter(
            Context context, EasyRecyclerView recyclerView, Class<? extends RecyclerArrayAdapter<T>> clazz,
            boolean refreshable, boolean loadmoreable, L listener) {
        RecyclerArrayAdapter<T> adapter;
        try {
            adapter = clazz.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a public (Context) constructor", e);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setOnItemClickListener(listener);
        adapter.setError(R.layout.view_error_more);
        if (loadmoreable) {
            adapter.setMore(R.layout.view_more, listener);
            adapter.setNoMore(R.layout.view_nomore);
        }
        if (refreshable) {
            recyclerView.setRefreshListener(listener);
        }
        return adapter;
    }

    /**
     * Shows the refresh spinner; subclasses then ask for the first page.
     */
    @Override
    public void onRefresh() {
        mRecyclerView.setRefreshing(true);
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * The load failed: stop the spinner, pause load more, and show the error view (a tap
     * refreshes) when there is nothing to show.
     */
    protected void loaddingError() {
        loaddingError(mRecyclerView, mAdapter);
    }

    static void loaddingError(EasyRecyclerView recyclerView, RecyclerArrayAdapter<?> adapter) {
        recyclerView.setRefreshing(false);
        adapter.pauseMore();
        if (adapter.getItemCount() == 0) {
            recyclerView.showError();
        }
    }
}
