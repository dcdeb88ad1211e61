/*
 * Fetches one book's info from BookApi off the main thread and hands it to the detail view on the
 * main thread. Success means code 1 with non-null data. Any other reply goes to showError with the
 * reply itself, a failed request goes to showError without arguments, and a normal end calls
 * complete.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.user.BookInfoResp;
import com.zentazo.xy.ui.contract.BookDetailContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one book for the detail screen.
 */
public class BookDetailPresenter extends RxPresenter<BookDetailContract.View> implements BookDetailContract.Presenter<BookDetailContract.View> {

    private BookApi bookApi;

    @Inject
    public BookDetailPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBookInfo(String bookId) {
        Subscription rxSubscription = bookApi.getBookInfo(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookInfoResp>() {
                    @Override
                    public void onNext(BookInfoResp data) {
                        // The view can detach before the reply arrives; nothing is shown then.
                        if (mView == null) {
                            return;
                        }
                        // Here success is code 1 with a data payload. The list presenters check an
                        // ok flag instead.
                        if (data != null && data.code == 1 && data.data != null) {
                            mView.showBookInfo(data.data);
                        } else {
                            // This branch is also reached when data itself is null, in which case
                            // the argument passed is null.
                            mView.showError(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request ends the stream without onCompleted, so complete is not
                        // called here. Unlike the list presenters, this path writes no log line.
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
