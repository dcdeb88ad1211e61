/*
 * Search using SearchDetail results. The presenter fetches results for a query, the hot words and
 * autocomplete suggestions for a query. Each comes back through its own show method on the view.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.SearchDetail;

import java.util.List;

public interface SearchContract {

    interface View extends BaseContract.BaseView{

        void showSearchResultList(List<SearchDetail.SearchBooks> books);

        void showHotWordList(List<String> hotWordList);

        void showAutoCompleteList(List<String> autoCompleteList);

    }

    interface Presenter <T> extends BaseContract.BasePresenter<T>{

        void getSearchResultList(String query);

        void getHotWordList();

        void getAutoCompleteList(String query);
    }
}
