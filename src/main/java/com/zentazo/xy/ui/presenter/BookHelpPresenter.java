/*
 * Fetches one page of a book's help posts from BookApi and hands it to the view. The request runs
 * on the IO scheduler and its answer is delivered on the Android main thread, so each view call
 * happens there. A refused answer, a missing list and a failed request all end in showError.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.BookHelpList;
import com.zentazo.xy.ui.contract.BookHelpContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Help posts of a book ("all" for every book), a page at a time.
 */
public class BookHelpPresenter extends RxPresenter<BookHelpContract.View> implements BookHelpContract.Presenter {

    private BookApi bookApi;

    @Inject
    public BookHelpPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBookHelpList(String book, String sort, int start, int limit) {
        Subscription rxSubscription = bookApi.getBookHelpList(book, sort, start, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookHelpList>() {
                    @Override
                    public void onNext(BookHelpList data) {
                        if (mView == null)
                            return;
                        // The second argument is data.ok, which is always true once this check has
                        // passed.
                        if (data != null && data.ok && data.helps != null) {
                            mView.showBookHelpList(data.helps, data.ok);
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
                        // onError ends the stream, so complete() in onCompleted is not called
                        // after a failure and the view hears only showError.
                        LogUtils.e("getBookHelpList: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
