/*
 * The presenter requests one page of book lists, filtered by duration, sort, tab and tag; the view
 * gets that page together with an isRefresh flag.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.BookLists;

import java.util.List;

public interface SubjectFragmentContract {
    interface View extends BaseContract.BaseView {
        void showBookList(List<BookLists.BookListsBean> bookLists, boolean isRefresh);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBookLists(String duration, String sort, int start, int limit, String tab, String tag);
    }
}
