/*
 * Performs the sign-in request and the user-info fetch against BookApi and reports both to the
 * CheckInContract view. Server replies are judged by their code field: only code 1 counts as
 * success. Any other reply, including a null one, goes to the showError(data) overload, while
 * transport failures go to the no-argument showError(). A successful user-info reply is also
 * stored in the static UserPresenter.userinfo, the same field ConfigPresenter writes.
 */
package com.zentazo.xy.ui.presenter;

import android.content.Context;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.user.SignInResp;
import com.zentazo.xy.bean.user.UserinfoResp;
import com.zentazo.xy.ui.contract.CheckInContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckInPresenter extends RxPresenter<CheckInContract.View> implements CheckInContract.Presenter<CheckInContract.View> {
    private Context mContext;
    private BookApi bookApi;

    @Inject
    public CheckInPresenter(Context mContext, BookApi bookApi) {
        this.mContext = mContext;
        this.bookApi = bookApi;
    }

    public void buyOrder(int buy_type, int buy_id, int payment) {
        
    }

    @Override
    public void checkin() {
        Subscription rxSubscription = bookApi.signin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignInResp>() {
                    // Completion is not forwarded, so the view learns the sign-in outcome only
                    // from onNext or onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null){
                            mView.showError();
                        }
                    }

                    @Override
                    public void onNext(SignInResp data) {
                        // Example: a reply with code 0 reaches showError(data). A null reply also
                        // lands in the else branch, which checks only mView, so showError receives
                        // null.
                        if (data != null && mView != null && data.code == 1){
                            mView.checkinOK(data);
                        }else if (mView != null){
                            mView.showError(data);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getUserInfo() {
        Subscription rxSubscription = bookApi.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserinfoResp>() {
                    // Completion is not reported to the view here; a transport error goes to
                    // showError().
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null){
                            mView.showError();
                        }
                    }

                    @Override
                    public void onNext(UserinfoResp data) {
                        // The success test needs a non-null reply, an attached view and code 1
                        // together, so a valid reply that arrives with no view attached is not
                        // stored in UserPresenter.userinfo.
                        if (data != null && mView != null && data.code ==1){
                            mView.showUserInfo(data);
                            // The shared field is written after showUserInfo returns, so any code
                            // inside showUserInfo that reads UserPresenter.userinfo still sees the
                            // earlier value.
                            UserPresenter.userinfo = data.data;
                        }else if (mView != null){
                            mView.showError(data);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
