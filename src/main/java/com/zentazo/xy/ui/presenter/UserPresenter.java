/*
 * Drives the account flows: fetching user info, password login, sending a verification code,
 * registering, resetting a password and wxlogin. Each method runs a BookApi call on the IO
 * scheduler, switches to the Android main thread and maps the response onto UserContract.View
 * callbacks, treating code == 1 as success wherever a code is checked. Tokens from login,
 * registration and wxlogin responses are saved through UserManager, and a successful user-info
 * load is cached in static fields shared by every UserPresenter instance. Every callback checks
 * mView first, since the view may be gone when the response arrives.
 */
package com.zentazo.xy.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.user.LoginResp;
import com.zentazo.xy.bean.user.PasswordResetResp;
import com.zentazo.xy.bean.user.RegisterResp;
import com.zentazo.xy.bean.user.SendCodeResp;
import com.zentazo.xy.bean.user.UserinfoResp;
import com.zentazo.xy.manager.UserManager;
import com.zentazo.xy.ui.contract.UserContract;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserPresenter extends RxPresenter<UserContract.View>
        implements UserContract.Presenter<UserContract.View> {

    private static final String TAG = "UserPresenter";
    /**
     * Last successfully loaded user info, shared across all instances; written only in
     * getUserInfo's success branch and null until then.
     */
    public static UserinfoResp.Userinfo userinfo;
    private BookApi bookApi;
    /**
     * Starts true and is set to false after the first successful user-info load; nothing in this
     * class sets it back to true.
     */
    public static boolean isReload = true;

    @Inject
    public UserPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getUserInfo() {
        Subscription rxSubscription = bookApi.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserinfoResp>() {
                    @Override
                    public void onNext(UserinfoResp data) {
                        // Success needs a response, an attached view and code 1 together; with a
                        // valid response but no view the else branch does nothing, so the static
                        // cache is not updated either.
                        if (data != null && mView != null && data.code == 1) {
                            mView.showUserInfo(data);
                            UserPresenter.isReload = false;
                            UserPresenter.userinfo = data.data;
                        } else {
                            // When the response itself is null, this passes null to showError.
                            if (mView != null) mView.showError(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.complete();
                    }

                    // Rx calls onError in place of onCompleted, so a failed request gets
                    // showError() but no following complete().
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        // Handed to the inherited addSubscrebe like every request here; the subscription is not
        // kept in a field of this class.
        addSubscrebe(rxSubscription);
    }

    @Override
    public void login(String username, String password) {
        Subscription rxSubscription = bookApi.login(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResp>() {
                    @Override
                    public void onNext(LoginResp data) {
                        if (data != null && mView != null) {
                            // Outcomes split three ways: code 1 goes to showLogin, any other code
                            // to showError with the response, and a null response to the
                            // no-argument showError.
                            if (data.code == 1) {
                                // Saved before showLogin is called; a code-1 response with a
                                // missing or empty token still reaches showLogin, just without
                                // storing anything.
                                if (data.data != null && !TextUtils.isEmpty(data.data.token)) {
                                    UserManager.getInstance().setToken(data.data.token);
                                }
                                mView.showLogin(data);
                            } else {
                                mView.showError(data);
                            }
                        } else {
                            if (mView != null) mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void sendCode(String username) {
        Subscription rxSubscription = bookApi.sendCode(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendCodeResp>() {
                    @Override
                    public void onNext(SendCodeResp data) {
                        // A null response or any code other than 1 goes to showCodeError rather
                        // than showError; only errors raised by the stream itself use showError.
                        if (data != null && mView != null && data.code == 1) {
                            mView.showCode();
                        } else {
                            if (mView != null)
                                mView.showCodeError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void reg(String mobile, String code, String password) {
        Subscription rxSubscription = bookApi.register(mobile, code, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterResp>() {
                    @Override
                    public void onNext(RegisterResp data) {
                        // Registration succeeds only on code 1; the token, if present and
                        // non-empty, is stored the same way as after login before showReg is
                        // called.
                        if (data != null && mView != null && data.code == 1) {
                            if (data.data != null && !TextUtils.isEmpty(data.data.token)) {
                                UserManager.getInstance().setToken(data.data.token);
                            }
                            mView.showReg();
                        } else {
                            if (mView != null)
                                mView.showError(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);

    }

    @Override
    public void password(String mobile, String code, String password) {
        Subscription rxSubscription = bookApi.password(mobile, code, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PasswordResetResp>() {
                    @Override
                    public void onNext(PasswordResetResp data) {
                        // A successful reset reuses showReg, the registration callback; unlike
                        // reg, no token is read or stored here.
                        if (data != null && mView != null && data.code == 1) {
                            mView.showReg();
                        } else {
                            if (mView != null)
                                mView.showError(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void wxlogin(String nickname, String img, String openid, String unionid) {
        Subscription rxSubscription = bookApi.wxlogin(nickname, img, openid, unionid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResp>() {
                    @Override
                    public void onNext(LoginResp data) {
                        // No code check here: any non-null response reaches showLogin, even one
                        // without a token, so the else branch only does something when data is
                        // null and then passes null to showError.
                        if (data != null && mView != null) {
                            if (data.data != null && !TextUtils.isEmpty(data.data.token)) {
                                UserManager.getInstance().setToken(data.data.token);
                                // Casts the view to Activity for the analytics event, so the view
                                // attached to this presenter must be an Activity or this throws
                                // ClassCastException once a token arrives.
                                MobclickAgent.onEvent((Activity) mView, "WXLoginToken");
                            }
                            mView.showLogin(data);
                        } else {
                            if (mView != null)
                                mView.showError(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showError();
                        Log.e(TAG, "onError: " + e);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
