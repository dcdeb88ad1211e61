/*
 * Looks up the books of a single author and shows them. getSearchResultList sends the author
 * string unchanged to BookApi.searchBooksByAuthor and runs the request on the io scheduler. The
 * parsed result returns on the main thread to an Observer registered through addSubscrebe.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.BooksByTag;
import com.zentazo.xy.ui.contract.SearchByAuthorContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The books of one writer (exact name).
 */
public class SearchByAuthorPresenter extends RxPresenter<SearchByAuthorContract.View> implements SearchByAuthorContract.Presenter {

    private BookApi bookApi;

    @Inject
    public SearchByAuthorPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getSearchResultList(String author) {
        // The result arrives as BooksByTag, the same type used for tag browsing; only its ok flag
        // and books list are read here.
        Subscription rxSubscription = bookApi.searchBooksByAuthor(author)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooksByTag>() {
                    @Override
                    public void onNext(BooksByTag data) {
                        if (mView == null)
                            return;
                        if (data != null && data.ok && data.books != null) {
                            mView.showSearchResultList(data.books);
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.complete();
                    }

                    // On failure the exception is logged and showError called, but complete() is
                    // not, since onError and onCompleted never both fire for one subscription.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getSearchResultList: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
