/*
 * Fetches one page of a book's reviews from BookApi off the main thread and delivers it to the
 * review list on the main thread. A reply is used only when ok is set and reviews is non-null.
 * Everything else becomes showError, and a normal end of the stream calls complete.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.HotReview;
import com.zentazo.xy.ui.contract.BookDetailReviewContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A book's reviews, a page at a time (BookDetailReviewFragment).
 */
public class BookDetailReviewPresenter extends RxPresenter<BookDetailReviewContract.View> implements BookDetailReviewContract.Presenter<BookDetailReviewContract.View> {

    private BookApi bookApi;

    @Inject
    public BookDetailReviewPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBookDetailReviewList(String book, String sort, int start, int limit) {
        // book, sort, start and limit are passed through unchanged. The fragment sends "updated"
        // as the sort and LIMIT as the limit.
        Subscription rxSubscription = bookApi.getBookDetailReviewList(book, sort, start, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HotReview>() {
                    @Override
                    public void onNext(HotReview data) {
                        // A reply that comes after detachView is dropped here.
                        if (mView == null)
                            return;
                        // An ok reply whose reviews list is missing still counts as an error
                        // rather than an empty page.
                        if (data != null && data.ok && data.reviews != null) {
                            mView.showBookDetailReviewList(data.reviews, data.ok);
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Called after onNext when the request succeeds, whether the page was
                        // shown or reported as an error.
                        if (mView != null)
                            mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged with the method name before the view is told.
                        LogUtils.e("getBookDetailReviewList: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
