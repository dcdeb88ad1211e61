/*
 * Loads the grouped book-list tags and hands them to the view. getBookListTags takes no arguments,
 * requests through BookApi on the io scheduler, and handles the answer on the main thread in an
 * Observer registered through addSubscrebe.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.BookListTags;
import com.zentazo.xy.ui.contract.SubjectBookListContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The book-list tags, in groups.
 */
public class SubjectBookListPresenter extends RxPresenter<SubjectBookListContract.View> implements SubjectBookListContract.Presenter<SubjectBookListContract.View> {

    private BookApi bookApi;

    @Inject
    public SubjectBookListPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBookListTags() {
        Subscription rxSubscription = bookApi.getBookListTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookListTags>() {
                    @Override
                    public void onNext(BookListTags data) {
                        if (mView == null)
                            return;
                        // The tag groups live in data.data. A response that lacks them, lacks ok,
                        // or is null counts as an error.
                        if (data != null && data.ok && data.data != null) {
                            mView.showBookListTags(data);
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.complete();
                    }

                    // A failure is logged with the method name and shown through showError;
                    // complete() is not called after it.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getBookListTags: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
