/*
 * Search screen with four independent requests: results for a query, autocomplete suggestions for
 * a query, a hot-book list and a hot-word list. Each request has its own show method on the view.
 * Results and hot books come back as channel book lists; suggestions and hot words come back as
 * plain strings.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.user.ChannelResp;

import java.util.List;

public interface SearchBookContract {

    interface View extends BaseContract.BaseView {

        void showSearchResultList(List<ChannelResp.ChannelBook> searchResultList);

        void showAutoCompleteList(List<String> autoCompleteList);

        void showHotSearchList(List<ChannelResp.ChannelBook> hotSearchList);

        void showHotWordList(List<String> hotWordList);

    }


    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getSearchResultList(String query);

        void getAutoCompleteList(String query);

        void getHotSearchList();

        void getHotWordList();
    }
}
