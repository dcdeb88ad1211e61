/*
 * Loads one page of book lists for a filter and tells the view whether the page is the first.
 * getBookLists passes its filter and paging values to BookApi and requests on the io scheduler. It
 * calls back on the main thread through an Observer registered with addSubscrebe.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.BookLists;
import com.zentazo.xy.ui.contract.SubjectFragmentContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Book lists of a reader group (tab: "male", "female" or "" for all) and tag, within a duration
 * ("last-seven-days" or "all"), sorted ("collectorCount" or "created"), a page at a time; the
 * first page (start 0) is a refresh.
 */
public class SubjectFragmentPresenter extends RxPresenter<SubjectFragmentContract.View> implements SubjectFragmentContract.Presenter<SubjectFragmentContract.View> {

    private BookApi bookApi;

    @Inject
    public SubjectFragmentPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * start is final so the anonymous Observer can read it when the answer arrives.
     */
    @Override
    public void getBookLists(String duration, String sort, final int start, int limit, String tab, String tag) {
        // The API call takes tag before tab, the reverse of this method's parameter order, so the
        // two are reordered here; keep this in mind when changing either signature.
        Subscription rxSubscription = bookApi.getBookLists(duration, sort, start, limit, tag, tab)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookLists>() {
                    @Override
                    public void onNext(BookLists data) {
                        if (mView == null)
                            return;
                        if (data != null && data.ok && data.bookLists != null) {
                            // The flag comes from start == 0: with start 0 it is true, with start
                            // 10 it is false.
                            mView.showBookList(data.bookLists, start == 0);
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
                        LogUtils.e("getBookLists: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
