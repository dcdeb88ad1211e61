/*
 * Loads a channel's details and a page of its book list from BookApi and pushes each result to the
 * ChannelContract view. Both methods follow one pattern: the request runs on an I/O scheduler,
 * callbacks run on the Android main thread, data goes to a null-checked view, complete() follows a
 * finished stream and showError() follows a failure. Each Subscription is then handed to
 * addSubscrebe. The two requests are independent, and complete() carries no argument, so the view
 * cannot tell from that callback alone which request finished.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.bean.user.SearchResp;
import com.zentazo.xy.ui.contract.ChannelContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChannelPresenter extends RxPresenter<ChannelContract.View> implements ChannelContract.Presenter<ChannelContract.View> {
    private BookApi bookApi;
    @Inject
    public ChannelPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getChannel(String cid) {
        // cid is forwarded unchanged, and the request starts as soon as subscribe() returns the
        // handle stored in rxSubscription.
        Subscription rxSubscription = bookApi.getChannel(cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChannelResp>() {
                    @Override
                    public void onNext(ChannelResp data) {
                        // A null reply is skipped, but onCompleted still runs afterwards, so the
                        // view gets complete() without any data.
                        if (data != null && mView != null) {
                            mView.showBooks(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        LogUtils.i("complete");
                        if (mView != null){
                            mView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.toString());
                        if (mView != null){
                            mView.showError();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getChannelBookList(String cid, int offset, int limit) {
        // offset and limit are forwarded as given with no range checks, so the caller must compute
        // correct paging values.
        Subscription rxSubscription = bookApi.getChannelBookList(cid,offset,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchResp>() {
                    @Override
                    public void onNext(SearchResp data) {
                        if (data != null && mView != null) {
                            // The view receives the whole SearchResp rather than an extracted
                            // list, so reading its contents is left to the view.
                            mView.showList(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        LogUtils.i("complete");
                        if (mView != null){
                            mView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.toString());
                        if (mView != null){
                            mView.showError();
                        }
                    }
                });

        addSubscrebe(rxSubscription);

    }
}
