/*
 * Loads a page of orders through BookApi and routes the outcome to the order-list view.
 * getOrderList runs the request on the I/O scheduler, delivers on the Android main thread and
 * hands the subscription to addSubscrebe from RxPresenter. A response with data goes to
 * showOrderList. A null response or a missing data field goes to showError with that response. A
 * thrown error is logged and reported through the no-argument showError.
 */
package com.zentazo.xy.ui.presenter;

import android.content.Context;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.user.OrderListResp;
import com.zentazo.xy.ui.contract.OrderListContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderListPresenter extends RxPresenter<OrderListContract.View>
        implements OrderListContract.Presenter<OrderListContract.View> {

    private BookApi bookApi;
    private Context mContext;

    @Inject
    public OrderListPresenter(Context mContext, BookApi bookApi) {
        this.mContext = mContext;
        this.bookApi = bookApi;
    }

    @Override
    public void getOrderList(int offset, int limit) {
        // offset and limit go to the API unchanged; no bounds are checked here.
        addSubscrebe(bookApi.getOrderList(offset, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderListResp>() {
                    @Override
                    public void onNext(OrderListResp data) {
                        if (data == null || data.data == null || mView == null) {
                            if (mView != null) {
                                mView.showError(data);
                            }
                        } else {
                            mView.showOrderList(data);
                        }
                    }

                    // RxJava calls onCompleted only after an error-free end, so complete() never
                    // follows a showError() from onError.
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
