/*
 * Membership purchase screen. The presenter fetches the config holding the plan list, places an
 * order from a buy type, an item id and a payment code, and fetches user info. Each request is
 * answered by its own view callback.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.user.BuyOrderResp;
import com.zentazo.xy.bean.user.ConfigResp;
import com.zentazo.xy.bean.user.UserinfoResp;

public interface ConfigContract {

    interface View extends BaseContract.BaseView{
        void showList(ConfigResp config);
        void showPayOK(BuyOrderResp response);
        void showUserInfo(UserinfoResp info);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void buyOrder(int buy_type, int buy_id, int payment);
        void getConfig();
        void getUserInfo();
    }
}
