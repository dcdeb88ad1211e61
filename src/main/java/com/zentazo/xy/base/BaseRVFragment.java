/*
 * Ties a list page's view, presenter and adapter together: onViewCreated finds the list and then
 * hands over to the base fragment, attachView links the injected presenter to the page, and
 * initAdapter and loaddingError call BaseRVActivity's static helpers, so both base classes build
 * and fail their lists the same way.
 */
package com.zentazo.xy.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.zentazo.xy.R;
import com.zentazo.xy.view.recyclerview.EasyRecyclerView;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

import javax.inject.Inject;

/**
 * A page whose content is one EasyRecyclerView (id recyclerview) over a RecyclerArrayAdapter of
 * T, with an injected presenter P that the page attaches to itself. The same list helpers as
 * BaseRVActivity.
 */
public abstract class BaseRVFragment<P extends RxPresenter, T> extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener,
        RecyclerArrayAdapter.OnItemClickListener {

    @Inject
    protected P mPresenter;

    protected EasyRecyclerView mRecyclerView;

    protected RecyclerArrayAdapter<T> mAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before calling super so that mRecyclerView is not null for any set-up the base
        // fragment's onViewCreated triggers.
        mRecyclerView = (EasyRecyclerView) view.findViewById(R.id.recyclerview);
        super.onViewCreated(view, savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attachView() {
        // mPresenter stays null when no injection filled it, so a page without a presenter skips
        // attaching instead of failing.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    /**
     * As BaseRVActivity.initAdapter.
     */
    protected void initAdapter(Class<? extends RecyclerArrayAdapter<T>> clazz, boolean refreshable,
                               boolean loadmoreable) {
        // Needs mRecyclerView, so call this only after onViewCreated has run; calling it again
        // replaces mAdapter with a new adapter.
        mAdapter = BaseRVActivity.initAdapter(mContext, mRecyclerView, clazz, refreshable, loadmoreable, this);
    }

    @Override
    public void onRefresh() {
        // Only shows the spinner; subclasses override this to ask for the first page.
        mRecyclerView.setRefreshing(true);
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * As BaseRVActivity.loaddingError.
     */
    protected void loaddingError() {
        BaseRVActivity.loaddingError(mRecyclerView, mAdapter);
    }
}
