/*
 * Fetches the category counts in one request and shows the whole response. getCategoryList takes
 * no arguments, runs the request on the io scheduler, and handles the answer on the main thread in
 * an Observer registered through addSubscrebe.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.CategoryList;
import com.zentazo.xy.ui.contract.TopCategoryListContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The categories of each reader group (male, female, press) with their book counts.
 */
public class TopCategoryListPresenter extends RxPresenter<TopCategoryListContract.View> implements TopCategoryListContract.Presenter<TopCategoryListContract.View> {

    private BookApi bookApi;

    @Inject
    public TopCategoryListPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getCategoryList() {
        Subscription rxSubscription = bookApi.getCategoryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CategoryList>() {
                    @Override
                    public void onNext(CategoryList data) {
                        if (mView == null)
                            return;
                        // Only ok is checked, not the lists inside, so showCategoryList receives
                        // whatever groups the response holds, empty or not.
                        if (data != null && data.ok) {
                            mView.showCategoryList(data);
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.complete();
                    }

                    // A failure is logged with the method name and shown through showError;
                    // complete() is not called, since the stream ends through onError.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getCategoryList: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
