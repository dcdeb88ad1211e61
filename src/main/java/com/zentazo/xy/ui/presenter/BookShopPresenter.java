/*
 * Loads the channel list from BookApi and shows it on the view as tabs. getTabs subscribes on the
 * IO scheduler, observes on the Android main thread so the view is touched only there, and
 * registers the resulting subscription with the RxPresenter base through addSubscrebe.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.user.ChannelListResp;
import com.zentazo.xy.ui.contract.BookShopContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookShopPresenter extends RxPresenter<BookShopContract.View> implements
        BookShopContract.Presenter<BookShopContract.View> {

    private BookApi bookApi;


    @Inject
    public BookShopPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getTabs() {
        Subscription rxSubscription = bookApi.getChannelList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChannelListResp>() {
                    // A null response or a missing view skips showTabs without reporting an error;
                    // onCompleted still follows when the stream ends normally.
                    @Override
                    public void onNext(ChannelListResp channelListBean) {
                        if (channelListBean != null && mView != null) {
                            mView.showTabs(channelListBean);
                        }
                    }

                    // Requires an attached view: unlike onNext, this callback and onError use
                    // mView without a null check.
                    @Override
                    public void onCompleted() {
                        LogUtils.i("complete");
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.toString());
                        mView.showError();
                    }
                });
        // Registering after subscribe is enough, because subscribe returns at once while the
        // request runs on the IO scheduler.
        addSubscrebe(rxSubscription);
    }
}
