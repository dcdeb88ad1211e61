/*
 * Order history screen. The presenter requests one page of orders, and the view receives the whole
 * response object rather than just a list.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.user.OrderListResp;

/**
 * Order list contract, paged by offset and limit.
 */
public interface OrderListContract {

    interface View extends BaseContract.BaseView{
        void showOrderList(OrderListResp list);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getOrderList(int offset, int limit);
    }
}
