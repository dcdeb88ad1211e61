/*
 * Fetches a ranking by its id and shows it. getRankList hands rankId to BookApi.getRanking and
 * registers the Observer's Subscription through addSubscrebe. The view then sees showRankList or
 * showError, followed by complete() when the stream ends normally.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.BooksByCats;
import com.zentazo.xy.ui.contract.SubRankContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the books of one ranking; the request runs on the io scheduler and the result comes back
 * on the main thread. An answer without ok (e.g. an unknown ranking) counts as an error.
 */
public class SubRankPresenter extends RxPresenter<SubRankContract.View> implements SubRankContract.Presenter<SubRankContract.View> {

    private BookApi bookApi;

    @Inject
    public SubRankPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getRankList(String rankId) {
        Subscription rxSubscription = bookApi.getRanking(rankId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooksByCats>() {
                    @Override
                    public void onNext(BooksByCats data) {
                        if (mView == null)
                            return;
                        // A null response or a null books list also leads to showError, so
                        // showRankList never receives a response without books.
                        if (data != null && data.ok && data.books != null) {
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

                    // On error the view gets showError but no complete(), since the stream ends
                    // through onError instead of onCompleted.
                    @Override
                    public void onError(Throwable e) {
                        // Only the exception text is logged here, without a method-name prefix.
                        LogUtils.e(e.toString());
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
