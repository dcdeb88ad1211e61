/*
 * The presenter places an order from a buy type, an item id and a payment code. The view is told
 * of success with the order response.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.user.BuyOrderResp;

public interface PayContract {

    interface View extends BaseContract.BaseView{
        void showPayOK(BuyOrderResp response);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void buyOrder(int buy_type, int buy_id, int payment);

    }
}
