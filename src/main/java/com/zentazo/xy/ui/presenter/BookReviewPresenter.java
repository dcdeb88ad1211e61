/*
 * Loads one page of book reviews from BookApi on the IO scheduler and delivers it to the view on
 * the main thread. An ok answer with a review list goes to showBookReviewList. Anything else, or a
 * failed request, goes to showError, and complete() follows only a stream that ends without error.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.BookReviewList;
import com.zentazo.xy.ui.contract.BookReviewContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reviews of a book ("all" for every book) of a category (type "all" or a category name), a
 * page at a time.
 */
public class BookReviewPresenter extends RxPresenter<BookReviewContract.View> implements BookReviewContract.Presenter {

    private BookApi bookApi;

    @Inject
    public BookReviewPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * All five arguments are passed to getBookReviewList unchanged, and the presenter holds no
     * paging state, so the caller advances start. The boolean handed to the view is data.ok, which
     * is always true at that point.
     */
    @Override
    public void getBookReviewList(String book, String sortType, String type, int start, int limit) {
        Subscription rxSubscription = bookApi.getBookReviewList(book, sortType, type, start, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookReviewList>() {
                    @Override
                    public void onNext(BookReviewList data) {
                        if (mView == null)
                            return;
                        if (data != null && data.ok && data.reviews != null) {
                            mView.showBookReviewList(data.reviews, data.ok);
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
                        LogUtils.e("getBookReviewList: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
