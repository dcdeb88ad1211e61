/*
 * Loads one page of books for a category filter and tells the view whether it is the first page.
 * getCategoryList passes every filter and the paging values to BookApi.getBooksByCats and runs the
 * request on the io scheduler. The answer is delivered on the main thread to an Observer
 * registered through addSubscrebe.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.BooksByCats;
import com.zentazo.xy.ui.contract.SubCategoryFragmentContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The books of a category (major, optionally one minor) of a reader group, ordered by type
 * ("hot", "new" or "reputation"), a page at a time; the first page (start 0) is marked isFirst.
 */
public class SubCategoryFragmentPresenter extends RxPresenter<SubCategoryFragmentContract.View> implements SubCategoryFragmentContract.Presenter<SubCategoryFragmentContract.View> {

    private BookApi bookApi;

    @Inject
    public SubCategoryFragmentPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * start is final because the anonymous Observer reads it later, when the answer arrives.
     */
    @Override
    public void getCategoryList(String gender, String type, String major, String minor, final int start, int limit) {
        Subscription rxSubscription = bookApi.getBooksByCats(gender, type, major, minor, start, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooksByCats>() {
                    @Override
                    public void onNext(BooksByCats data) {
                        if (mView == null)
                            return;
                        // The response must be non-null, ok and carry a books list; otherwise the
                        // view gets showError.
                        if (data != null && data.ok && data.books != null) {
                            // The flag comes from start == 0: a call with start 0 passes true, and
                            // start 20 passes false. The whole response, not just its books, is
                            // handed over.
                            mView.showCategoryList(data, start == 0);
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.complete();
                    }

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
