/*
 * Places a purchase through BookApi and reports the result to the pay view. buyOrder runs the
 * request on the I/O scheduler, delivers to the main thread and registers the subscription via
 * addSubscrebe. A response carrying data goes to showPayOK. Otherwise, if a view is attached,
 * showError gets the response as received, which may be null.
 */
package com.zentazo.xy.ui.presenter;

import android.content.Context;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.user.BuyOrderResp;
import com.zentazo.xy.ui.contract.PayContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayPresenter extends RxPresenter<PayContract.View> implements PayContract.Presenter<PayContract.View> {

    private BookApi bookApi;
    private Context mContext;

    @Inject
    public PayPresenter(Context mContext, BookApi bookApi) {
        this.mContext = mContext;
        this.bookApi = bookApi;
    }

    @Override
    public void buyOrder(int buy_type, int buy_id, int payment) {
        addSubscrebe(bookApi.buyOrder(buy_type, buy_id, payment).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BuyOrderResp>() {
                    @Override
                    public void onNext(BuyOrderResp data) {
                        if (data != null && data.data != null && mView != null) {
                            mView.showPayOK(data);
                        } else {
                            if (mView != null) {
                                mView.showError(data);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    // In RxJava a thrown error replaces onCompleted, so complete() is not called
                    // for a failed purchase; the error is logged and the view gets the no-argument
                    // showError.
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
