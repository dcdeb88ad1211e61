package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.user.OrderListResp;

/**
 * Order list contract, paged by page and size.
 */
public interface OrderListContract {

    interface View extends BaseContract.BaseView{
        void showOrderList(OrderListResp list);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        /**
         * The result comes back whole through showOrderList.
         */
        void getOrderList(int page, int size);
    }
}
