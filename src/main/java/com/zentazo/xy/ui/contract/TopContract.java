package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.user.ChannelListByTypeResp;

public interface TopContract {
    interface View extends BaseContract.BaseView {
        void showList(ChannelListByTypeResp listByTypeResp);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Takes type, offset and limit. The whole result reaches the view as one response object.
         */
        void getListByType(int type, int offset, int limit);
    }
}
