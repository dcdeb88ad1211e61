package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.bean.user.SearchResp;

/**
 * Channel contract. Covers the whole channel and a paged book list by key.
 */
public interface ChannelContract {

    interface View extends BaseContract.BaseView {

        void showBooks(ChannelResp response);
        void showList(SearchResp response);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getChannel(String channelId);
        /**
         * Pages by offset and limit. The results come back through showList as a SearchResp.
         */
        void getChannelBookList(String cid, int offset, int limit);
    }
}
