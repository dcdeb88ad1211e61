/*
 * Loads the two-level category tree in one request and hands the whole response to the view.
 * getCategoryListLv2 takes no arguments, requests through BookApi on the io scheduler, and calls
 * back on the main thread. It registers the Subscription through addSubscrebe.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.CategoryListLv2;
import com.zentazo.xy.ui.contract.SubCategoryActivityContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The categories of each reader group with their minor categories.
 */
public class SubCategoryActivityPresenter extends RxPresenter<SubCategoryActivityContract.View> implements SubCategoryActivityContract.Presenter<SubCategoryActivityContract.View> {

    private BookApi bookApi;

    @Inject
    public SubCategoryActivityPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getCategoryListLv2() {
        Subscription rxSubscription = bookApi.getCategoryListLv2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CategoryListLv2>() {
                    @Override
                    public void onNext(CategoryListLv2 data) {
                        if (mView == null)
                            return;
                        // Only ok is checked, not the lists inside, so showCategoryList must cope
                        // with any of them being null or empty.
                        if (data != null && data.ok) {
                            mView.showCategoryList(data);
                        } else {
                            mView.showError();
                        }
                    }

                    // complete() follows either showCategoryList or showError from onNext, but it
                    // is not called after onError.
                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getCategoryListLv2: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
