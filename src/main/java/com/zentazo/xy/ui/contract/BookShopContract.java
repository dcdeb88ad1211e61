/*
 * Bookshop tabs. The presenter's getTabs fetches the channel list, and the view receives the whole
 * response in showTabs.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.user.ChannelListResp;

public interface BookShopContract {

    interface Presenter  <T>  extends BaseContract.BasePresenter<T>{
        void getTabs();

    }

    interface View extends BaseContract.BaseView {

        void showTabs(ChannelListResp response);
    }


}
