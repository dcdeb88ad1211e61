/*
 * Fetches one page of books for a tag and tells the view whether another page may follow.
 * getBooksByTag builds an RxJava chain over BookApi and subscribes an Observer whose callbacks run
 * on the main thread. It registers the Subscription with addSubscrebe from RxPresenter. The view
 * receives either showBooksByTag followed by onLoadComplete, or showError; complete() follows only
 * when the stream ends without an error.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.BooksByTag;
import com.zentazo.xy.ui.contract.BooksByTagContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The books carrying a tag, of a reader group ("male", "female", "press" or "" for all), most read
 * first, LIMIT at a time from offset start. A short page means there is no more.
 */
public class BooksByTagPresenter extends RxPresenter<BooksByTagContract.View> implements BooksByTagContract.Presenter<BooksByTagContract.View> {

    /**
     * Serves both as the page size sent to the server and as the threshold for hasMore, so
     * changing it changes both together.
     */
    static final int LIMIT = 10;
    static final String NO_MORE = "没有更多了";

    private BookApi bookApi;

    @Inject
    public BooksByTagPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBooksByTag(String tag, String gender, String start) {
        Subscription rxSubscription = bookApi.getBooksByTag(tag, gender, start, LIMIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooksByTag>() {
                    @Override
                    public void onNext(BooksByTag data) {
                        // Each callback checks mView first, so a result that arrives while no view
                        // is set is dropped instead of dereferencing null.
                        if (mView == null)
                            return;
                        if (data != null && data.ok && data.books != null) {
                            mView.showBooksByTag(data.books, data.ok);
                            // A full page means more may follow. With LIMIT 10, a page of 10 books
                            // gives hasMore true and an empty message; a page of 7 gives false and
                            // NO_MORE.
                            boolean hasMore = data.books.size() >= LIMIT;
                            mView.onLoadComplete(hasMore, hasMore ? "" : NO_MORE);
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.complete();
                    }

                    // onError and onCompleted never both fire for one subscription, so after a
                    // failure the view gets showError but no complete().
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getBooksByTag: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
