/*
 * The presenter fetches help posts for a book by sort order, paged by start and limit, and passes
 * the list to the view with a flag.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.BookHelpList;

import java.util.List;

public interface BookHelpContract {

    interface View extends BaseContract.BaseView {

        void showBookHelpList(List<BookHelpList.HelpsBean> helpsBeanList, boolean ok);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getBookHelpList(String book, String sort,
                             int start, int limit);
    }
}
