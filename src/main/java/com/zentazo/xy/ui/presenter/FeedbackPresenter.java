/*
 * Shows the user's feedback list and submits new feedback through BookApi. The list uses a
 * cache-then-network pattern. A disk observable keyed by a cache key built from "feedback-list" is
 * concatenated ahead of the network call. The network reply passes through
 * RxUtil.rxCacheBeanHelper with the same key. As a result, the view may receive showFeedbackList
 * twice, first with the cached copy and then with the fresh one.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.user.FeedbackListResp;
import com.zentazo.xy.ui.contract.FeedbackListContract;
import com.zentazo.xy.utils.LogUtils;
import com.zentazo.xy.utils.RxUtil;
import com.zentazo.xy.utils.StringUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresenter extends RxPresenter<FeedbackListContract.View> implements FeedbackListContract.Presenter<FeedbackListContract.View> {

    private BookApi bookApi;
    @Inject
    public FeedbackPresenter(BookApi bookApi) {
        this.bookApi =bookApi;
    }

    @Override
    public void getFeedbackList() {
        // The disk read and the network write must use this same key so that the cached copy read
        // next time matches the one stored now.
        final String key = StringUtils.creatAcacheKey("feedback-list");
        Observable<FeedbackListResp> fromNetWork = bookApi.myFeedback()
                .compose(RxUtil.rxCacheBeanHelper(key));

        // concat subscribes to the network source only after the disk source completes, which
        // keeps any cached emission first.
        Subscription rxSubscription = Observable
                .concat(RxUtil.<FeedbackListResp>rxCreateDiskObservable(key, FeedbackListResp.class),
                fromNetWork)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FeedbackListResp>() {
                    @Override
                    public void onNext(FeedbackListResp data) {
                        if (data != null && mView != null) {
                            mView.showFeedbackList(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        LogUtils.i("complete");
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error from either source ends the whole chain, and a disk error means
                        // the network call never starts. The failure is reported as complete(),
                        // not showError().
                        LogUtils.e(e.toString());
                        mView.complete();

                    }
                });

        addSubscrebe(rxSubscription);

    }

    @Override
    public void addFeedback(String title, String content, String mobile) {
        // title, content and mobile are sent as given, with no validation here.
        Subscription rxSubscription = bookApi.addFeedback(title, content, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(BaseResp data) {
                        // Only code 1 counts as accepted; any other code passes the whole reply to
                        // showError(data).
                        if (data.code == 1){
                            mView.addOk();
                        }else{
                            mView.showError(data);
                        }
                    }
                });
        addSubscrebe(rxSubscription);

    }
}
