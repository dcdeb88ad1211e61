/*
 * Check-in screen. The presenter performs the check-in request and fetches user info, and the view
 * receives the check-in response and the info through separate callbacks.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.user.SignInResp;
import com.zentazo.xy.bean.user.UserinfoResp;

public interface CheckInContract {

    interface View extends BaseContract.BaseView{
        void checkinOK(SignInResp response);
        void showUserInfo(UserinfoResp info);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void checkin();
        void getUserInfo();
    }
}
