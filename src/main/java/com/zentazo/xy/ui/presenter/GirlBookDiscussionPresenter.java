/*
 * Loads one page of discussion posts for a block and hands it to the view.
 * getGirlBookDisscussionList passes the caller's block, sort, start and limit straight to BookApi
 * and runs the request on the io scheduler. The answer is delivered on the main thread to an
 * Observer registered through addSubscrebe.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.DiscussionList;
import com.zentazo.xy.ui.contract.GirlBookDiscussionContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The posts of the girls' discussion block (every post type), a page at a time.
 */
public class GirlBookDiscussionPresenter extends RxPresenter<GirlBookDiscussionContract.View> implements GirlBookDiscussionContract.Presenter {

    private BookApi bookApi;

    @Inject
    public GirlBookDiscussionPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getGirlBookDisscussionList(String block, String sort, int start, int limit) {
        // The third argument is fixed to "all". No paging state is kept here, so the caller must
        // advance start itself and decide when the list has ended.
        Subscription rxSubscription = bookApi.getBookDisscussionList(block, sort, "all", start, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DiscussionList>() {
                    @Override
                    public void onNext(DiscussionList data) {
                        if (mView == null)
                            return;
                        // A response is usable only with ok set and a non-null posts list.
                        // Anything else, including a null response, goes to showError, and
                        // onCompleted then still calls complete().
                        if (data != null && data.ok && data.posts != null) {
                            mView.showGirlBookDisscussionList(data.posts, data.ok);
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.complete();
                    }

                    // A failed request is logged with the method name and shown through showError;
                    // complete() is not called after it.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getGirlBookDisscussionList: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
