/*
 * Declares the account calls a presenter offers: phone login, registration with a code, sending a
 * code, wxlogin carrying nickname, image, openid and unionid, a password call taking phone and
 * code, and fetching user info. It also declares the view callbacks the presenter can report back
 * on, including one for a code error.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.user.LoginResp;
import com.zentazo.xy.bean.user.UserinfoResp;

public interface UserContract {
    interface View extends BaseContract.BaseView {
        void showLogin(LoginResp loginResp);

        void showReg();

        void showCodeError();

        void showCode();

        void showUserInfo(UserinfoResp userinfoResp);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void login(String phone, String password);

        void reg(String phone, String code, String password);

        void sendCode(String phone);

        void wxlogin(String nickname, String img, String openid, String unionid);

        void password(String phone, String code, String password);

        void getUserInfo();
    }

}
