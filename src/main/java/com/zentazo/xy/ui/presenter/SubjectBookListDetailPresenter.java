/*
 * Loads one book list by its id and shows it. getBookListDetail passes bookListId to BookApi and
 * requests on the io scheduler. The response is handled on the main thread in an Observer
 * registered through addSubscrebe, which reports either the full response or an error to the view.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.BookListDetail;
import com.zentazo.xy.ui.contract.SubjectBookListDetailContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One book list with its books.
 */
public class SubjectBookListDetailPresenter extends RxPresenter<SubjectBookListDetailContract.View> implements SubjectBookListDetailContract.Presenter<SubjectBookListDetailContract.View> {

    private BookApi bookApi;

    @Inject
    public SubjectBookListDetailPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBookListDetail(String bookListId) {
        Subscription rxSubscription = bookApi.getBookListDetail(bookListId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookListDetail>() {
                    @Override
                    public void onNext(BookListDetail data) {
                        if (mView == null)
                            return;
                        // The bookList itself must be present along with ok; the whole response is
                        // then passed on, so the view reads everything from it.
                        if (data != null && data.ok && data.bookList != null) {
                            mView.showBookListDetail(data);
                        } else {
                            mView.showError();
                        }
                    }

                    // complete() follows either showBookListDetail or showError from onNext, but
                    // it is not called after onError.
                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getBookListDetail: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
