/*
 * Loads one review and its comments from BookApi for a detail screen. The three requests are
 * independent: each runs on the IO scheduler, answers on the main thread, registers its
 * Subscription with addSubscrebe and hands the whole response to its own view method. Each sends
 * complete() when its stream ends without error, even when its answer was refused. A screen that
 * starts all three therefore receives complete() once per such call, in whatever order the answers
 * arrive. A refused or empty answer and a failed request all go to showError.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.BookReview;
import com.zentazo.xy.bean.CommentList;
import com.zentazo.xy.ui.contract.BookReviewDetailContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One review, its comments a page at a time (oldest first), and its best comments.
 */
public class BookReviewDetailPresenter extends RxPresenter<BookReviewDetailContract.View> implements BookReviewDetailContract.Presenter {

    private BookApi bookApi;

    @Inject
    public BookReviewDetailPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBookReviewDetail(String reviewId) {
        Subscription rxSubscription = bookApi.getBookReviewDetail(reviewId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookReview>() {
                    @Override
                    public void onNext(BookReview data) {
                        if (mView == null)
                            return;
                        // The view gets the full BookReview response, but only after review itself
                        // is known to be present.
                        if (data != null && data.ok && data.review != null) {
                            mView.showBookReviewDetail(data);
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
                        LogUtils.e("getBookReviewDetail: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * start and limit are passed to getComments unchanged. The presenter keeps no paging state, so
     * the caller must advance start between pages.
     */
    @Override
    public void getBookReviewComments(String reviewId, int start, int limit) {
        Subscription rxSubscription = bookApi.getComments(reviewId, start, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentList>() {
                    @Override
                    public void onNext(CommentList data) {
                        if (mView == null)
                            return;
                        // A not-ok answer or a null comment list counts as an error; an empty but
                        // non-null list is still shown.
                        if (data != null && data.ok && data.comments != null) {
                            mView.showBookReviewComments(data);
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
                        LogUtils.e("getBookReviewComments: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getBestComments(String reviewId) {
        // This uses the same CommentList checks as the paged comments but calls showBestComments,
        // so the view can keep the two lists apart.
        Subscription rxSubscription = bookApi.getBestComments(reviewId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentList>() {
                    @Override
                    public void onNext(CommentList data) {
                        if (mView == null)
                            return;
                        if (data != null && data.ok && data.comments != null) {
                            mView.showBestComments(data);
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
                        LogUtils.e("getBestComments: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
