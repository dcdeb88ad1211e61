/*
 * Loads app configuration, refreshes user info and places purchase orders through BookApi. Each is
 * a single Rx request run on an I/O scheduler, with results delivered on the Android main thread
 * to the ConfigContract view. Every callback checks mView for null. Rejected replies go to
 * showError(data) and transport failures go to showError(). The last accepted config is kept in
 * the public config field. An accepted user-info reply is written to UserPresenter's static
 * userinfo and clears its isReload flag, so this presenter changes state held outside itself.
 */
package com.zentazo.xy.ui.presenter;

import android.content.Context;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.user.BuyOrderResp;
import com.zentazo.xy.bean.user.ConfigResp;
import com.zentazo.xy.bean.user.UserinfoResp;
import com.zentazo.xy.ui.contract.ConfigContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfigPresenter extends RxPresenter<ConfigContract.View> implements ConfigContract.Presenter<ConfigContract.View> {
    private Context mContext;
    private BookApi bookApi;
    /**
     * Holds the latest ConfigResp whose data was non-null. It stays null until the first such
     * reply, keeps its old value when a later reply is rejected, and is only written while a view
     * is attached.
     */
    public ConfigResp config;

    @Inject
    public ConfigPresenter(Context mContext, BookApi bookApi) {
        this.mContext = mContext;
        this.bookApi = bookApi;
    }

    @Override
    public void getConfig() {
        addSubscrebe(bookApi.config()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConfigResp>() {
                    @Override
                    public void onNext(ConfigResp data) {
                        // Config success depends only on a non-null data payload; no code value is
                        // checked, unlike getUserInfo below.
                        if (data != null && data.data != null && mView != null){
                            config = data;
                            mView.showList(data);
                        }else if (mView != null){
                            mView.showError(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null){
                            mView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError: "+ e);
                        if (mView != null){
                            mView.showError();
                        }
                    }
                }));
    }

    @Override
    public void getUserInfo() {
        Subscription rxSubscription = bookApi.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserinfoResp>() {
                    // Completion of the user-info request is reported to the view here, unlike in
                    // CheckInPresenter.
                    @Override
                    public void onCompleted() {
                        if (mView != null){
                            mView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null){
                            mView.showError();
                        }
                    }

                    @Override
                    public void onNext(UserinfoResp data) {
                        // Only code 1 with an attached view counts as success; a null reply falls
                        // through to showError(data) with null.
                        if (data != null && mView != null && data.code == 1){
                            mView.showUserInfo(data);
                            UserPresenter.userinfo =data.data;
                            // isReload is cleared only on this success path, so a rejected reply
                            // or a failed request leaves it unchanged.
                            UserPresenter.isReload =false;
                        }else if (mView != null){
                            mView.showError(data);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void buyOrder(int buy_type, int buy_id, int payment) {
        // The three ints are forwarded unchanged, with no range checks.
        addSubscrebe(bookApi.buyOrder(buy_type,buy_id,payment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BuyOrderResp>() {
                    @Override
                    public void onNext(BuyOrderResp data) {
                        // A purchase counts as done when the reply carries a data object; its code
                        // field is not consulted.
                        if (data != null && data.data != null && mView != null){
                            mView.showPayOK(data);
                        }else if (mView !=null){
                            mView.showError(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null){
                           mView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError: "+e);
                        if (mView != null){
                            mView.showError();
                        }
                    }
                }));
    }
}
