/*
 * Fetches the recommended book list and shows it. getRecommendList calls BookApi.getRecommend with
 * no arguments and runs the request on the io scheduler. It delivers the answer on the main thread
 * to an Observer whose Subscription is registered through addSubscrebe.
 */
package com.zentazo.xy.ui.presenter;

import android.content.Context;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.Recommend;
import com.zentazo.xy.ui.contract.RecommendContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The recommended books (most read books tagged 推荐).
 */
public class RecommendPresenter extends RxPresenter<RecommendContract.View> implements RecommendContract.Presenter<RecommendContract.View> {

    private Context mContext;
    private BookApi bookApi;

    @Inject
    public RecommendPresenter(Context mContext, BookApi bookApi) {
        this.mContext = mContext;
        this.bookApi = bookApi;
    }

    @Override
    public void getRecommendList() {
        Subscription rxSubscription = bookApi.getRecommend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Recommend>() {
                    @Override
                    public void onNext(Recommend data) {
                        // Each callback checks mView first, so a result that arrives while no view
                        // is set is dropped instead of dereferencing null.
                        if (mView == null)
                            return;
                        // The list is shown only when the response is non-null, ok and has a books
                        // list; otherwise showError is called, and onCompleted still calls
                        // complete() afterwards.
                        if (data != null && data.ok && data.books != null) {
                            mView.showRecommendList(data.books);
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
                    // complete() is not called, since the stream ends through onError.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getRecommendList: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
