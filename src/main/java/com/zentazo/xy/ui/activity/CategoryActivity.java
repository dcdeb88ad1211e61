/*
 * Shows book categories in a two-column grid and opens a category's book list on tap. configViews
 * attaches the presenter and calls onRefresh, which asks for the categories. showCategory replaces
 * the adapter's items, and complete or either showError stops the refresh spinner and pauses
 * loading more.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseRVActivity;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.user.CategoriesResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.ui.adapter.CategoryAdapter;
import com.zentazo.xy.ui.contract.CategoryContract;
import com.zentazo.xy.ui.presenter.CategoryPresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * 分类
 */
public class CategoryActivity extends BaseRVActivity<CategoriesResp.Categories> implements CategoryContract.View
{

    @Inject
    CategoryPresenter mPresenter;

    public static void startActivity(Context context)
    {
        context.startActivity(new Intent(context, CategoryActivity.class));
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent)
    {
        DaggerBookComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar()
    {
        mCommonToolbar.setNavigationIcon(R.drawable.line);
        mCommonToolbar.setTitle("分类");
    }

    @Override
    public void initDatas()
    {
    }

    @Override
    public void configViews()
    {
        initAdapter(CategoryAdapter.class, true, false);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        mPresenter.attachView(this);

        // Starts the first load through onRefresh, after the presenter is attached.
        onRefresh();
    }

    @Override
    public void onRefresh()
    {
        // The base refresh handling runs before the new request is sent.
        super.onRefresh();
        mPresenter.getCategories();
    }

    @Override
    public void onItemClick(int position)
    {
        // position indexes mAdapter.getAllData() directly, and the chosen category's id selects
        // the book list to open.
        CategoriesResp.Categories category = mAdapter.getAllData().get(position);
        BookListActivity.startActivity(this, category.id);
    }

    /**
     * Only the no-argument variant below also calls loaddingError.
     */
    @Override
    public void showError(BaseResp baseResp)
    {
        mAdapter.pauseMore();
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showError()
    {
        mAdapter.pauseMore();
        mRecyclerView.setRefreshing(false);
        loaddingError();
    }

    @Override
    public void complete()
    {
        mAdapter.pauseMore();
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showCategory(List<CategoriesResp.Categories> list)
    {
        // Clears before adding, so each response replaces the grid instead of appending to it.
        mAdapter.clear();
        mAdapter.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Guards against a presenter that was never injected.
        if (mPresenter != null)
        {
            mPresenter.detachView();
        }
    }
}
