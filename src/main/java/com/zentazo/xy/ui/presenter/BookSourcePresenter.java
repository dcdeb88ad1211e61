/*
 * Loads the list of text sources for a book from BookApi on the IO scheduler and shows it on the
 * main thread. complete() is sent after a stream that ends without error.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.BookSource;
import com.zentazo.xy.ui.contract.BookSourceContract;
import com.zentazo.xy.utils.LogUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The sources of a book's text (view "summary"); the answer is a plain list, so a refusal (an
 * unknown view) does not parse and arrives as onError.
 */
public class BookSourcePresenter extends RxPresenter<BookSourceContract.View> implements BookSourceContract.Presenter {

    private BookApi bookApi;

    @Inject
    public BookSourcePresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * view and book pass straight to getBookSource. A null list goes to showError, but an empty
     * list is shown as it is, so the view must handle zero sources.
     */
    @Override
    public void getBookSource(String view, String book) {
        Subscription rxSubscription = bookApi.getBookSource(view, book)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BookSource>>() {
                    @Override
                    public void onNext(List<BookSource> data) {
                        if (mView == null)
                            return;
                        if (data != null) {
                            mView.showBookSource(data);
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
                        // A failed request and a null answer both produce the same showError, so
                        // the view cannot tell them apart.
                        LogUtils.e("getBookSource: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
