/*
 * Fetches the backend's ranking list for the view set through attachView, answering with
 * showRankList or, when the answer is unusable or the call fails, showError. Each call's
 * subscription joins the shared set, so detachView stops it with any earlier call still running.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.RankingList;
import com.zentazo.xy.ui.contract.TopRankContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the list of rankings; the request runs on the io scheduler and the result comes back on
 * the main thread. An answer without ok counts as an error.
 */
public class TopRankPresenter extends RxPresenter<TopRankContract.View> implements TopRankContract.Presenter<TopRankContract.View> {

    private BookApi bookApi;

    @Inject
    public TopRankPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getRankList() {
        Subscription rxSubscription = bookApi.getRankingList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankingList>() {
                    @Override
                    public void onNext(RankingList data) {
                        // After detachView the view is null, so a late answer is dropped.
                        if (mView == null)
                            return;
                        // A missing ranks list also counts as an error, so showRankList never gets
                        // null ranks.
                        if (data != null && data.ok && data.ranks != null) {
                            mView.showRankList(data);
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.complete();
                    }

                    // An error ends the stream without onCompleted, so complete is not called on
                    // this path.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.toString());
                        if (mView != null)
                            mView.showError();
                    }
                });
        // Without this, detachView could not stop the request.
        addSubscrebe(rxSubscription);
    }
}
