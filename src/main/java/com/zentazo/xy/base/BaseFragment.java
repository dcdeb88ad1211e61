package com.zentazo.xy.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentazo.xy.ReaderApplication;
import com.zentazo.xy.component.AppComponent;

import butterknife.ButterKnife;

/**
 * Page base: inflates getLayoutResId, binds its views, injects the presenter, then calls
 * attachView, initDatas and configViews in that order.
 */
public abstract class BaseFragment extends Fragment {

    protected FragmentActivity activity;

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupActivityComponent(ReaderApplication.getsInstance().getAppComponent());
        attachView();
        initDatas();
        configViews();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    public abstract @LayoutRes int getLayoutResId();

    /**
     * Injects this page's fields (its presenter) from the application's component.
     */
    protected abstract void setupActivityComponent(AppComponent appComponent);

    /**
     * Attaches this page to its presenter.
     */
    public abstract void attachView();

    public abstract void initDatas();

    /**
     * Sets up the views and starts the page's first load.
     */
    public abstract void configViews();
}
