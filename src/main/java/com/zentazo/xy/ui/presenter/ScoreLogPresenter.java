/*
 * Fetches a page of score log entries through BookApi and shows them in the score log view.
 * scorelog runs the request on the I/O scheduler, delivers on the main thread and passes the
 * subscription to addSubscrebe. A response with data goes to showScoreLog. A null response or null
 * data field goes to showError with that response. A thrown error is logged and reported through
 * the no-argument showError.
 */
package com.zentazo.xy.ui.presenter;

import android.content.Context;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.user.ScoreLogResp;
import com.zentazo.xy.ui.contract.ScoreLogContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScoreLogPresenter extends RxPresenter<ScoreLogContract.View> implements ScoreLogContract.Presenter<ScoreLogContract.View> {

    private BookApi bookApi;
    private Context mContext;

    @Inject
    public ScoreLogPresenter(Context mContext, BookApi bookApi) {
        this.mContext = mContext;
        this.bookApi = bookApi;
    }

    @Override
    public void scorelog(int pageNum, int limit) {
        // The first argument is fixed at 0; pageNum and limit pass through unchanged.
        addSubscrebe(bookApi.scoreLog(0, pageNum, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ScoreLogResp>() {
                    @Override
                    public void onNext(ScoreLogResp data) {
                        if (data == null || data.data == null || mView == null) {
                            if (mView != null) {
                                mView.showError(data);
                            }
                        } else {
                            mView.showScoreLog(data);
                        }
                    }

                    // Runs only when the stream ends without error, so it never follows onError.
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError: " + e);
                        if (mView != null) {
                            mView.showError();
                        }
                    }
                }));
    }
}
