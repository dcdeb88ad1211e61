/*
 * Loads a page of channel entries for a given type through BookApi and pushes the result to the
 * attached TopContract view. The request runs on the IO scheduler and its callbacks on the Android
 * main thread, and every callback checks mView because the view may be gone before the response
 * arrives.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.user.ChannelListByTypeResp;
import com.zentazo.xy.ui.contract.TopContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopPresenter extends RxPresenter<TopContract.View> implements TopContract.Presenter<TopContract.View> {

    private BookApi bookApi;

    @Inject
    public TopPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getListByType(int type, int offset, int limit) {
        Subscription rxSubscription = bookApi.getListByType(type, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChannelListByTypeResp>() {
                    @Override
                    public void onNext(ChannelListByTypeResp data) {
                        // A null response produces no view call at all; onCompleted still follows
                        // it.
                        if (data != null && mView != null) {
                            mView.showList(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        LogUtils.i("complete");
                        if (mView != null)
                            mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure Rx calls onError instead of onCompleted, so the view receives
                        // showError but never complete() for that request.
                        LogUtils.e(e.toString());
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
