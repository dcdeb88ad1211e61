/*
 * Fetches one page of a book's discussion posts from BookApi on an IO thread and delivers it to
 * the attached view on the main thread. A reply counts only when ok is set and posts is present.
 * Any other reply, or a failed request, ends in showError, and a normal end of the stream calls
 * complete.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.DiscussionList;
import com.zentazo.xy.ui.contract.BookDetailDiscussionContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A book's discussion posts, a page at a time (BookDetailDiscussionFragment).
 */
public class BookDetailDiscussionPresenter extends RxPresenter<BookDetailDiscussionContract.View> implements BookDetailDiscussionContract.Presenter<BookDetailDiscussionContract.View> {

    private BookApi bookApi;

    @Inject
    public BookDetailDiscussionPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBookDetailDiscussionList(String book, String sort, int start, int limit) {
        Subscription rxSubscription = bookApi.getBookDetailDisscussionList(book, sort, start, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DiscussionList>() {
                    @Override
                    public void onNext(DiscussionList data) {
                        // The fragment detaches the view in onDestroyView, so a reply that arrives
                        // later finds mView null and is dropped.
                        if (mView == null)
                            return;
                        if (data != null && data.ok && data.posts != null) {
                            mView.showBookDetailDiscussionList(data.posts, data.ok);
                        } else {
                            // This covers a null reply, ok set to false, or a missing posts list;
                            // the view gets no partial page.
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Runs after onNext on a successful stream, so the view's refresh spinner
                        // is turned off after the page is shown.
                        if (mView != null)
                            mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava 1 an error ends the stream without onCompleted, so complete is
                        // not called on this path.
                        LogUtils.e("getBookDetailDiscussionList: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
