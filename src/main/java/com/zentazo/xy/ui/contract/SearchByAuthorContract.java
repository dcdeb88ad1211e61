/*
 * Author search. The presenter looks up books by author name, and the view shows them as tag-book
 * entries. The presenter is bound to this View.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.BooksByTag;

import java.util.List;

public interface SearchByAuthorContract {

    interface View extends BaseContract.BaseView{

        void showSearchResultList(List<BooksByTag.TagBook> booksByTagList);

    }

    interface Presenter extends BaseContract.BasePresenter<View>{

        void getSearchResultList(String author);
    }
}
