/*
 * The presenter fetches the sources for a book, with a view argument passed along as given, and
 * the view shows the resulting list.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.BookSource;

import java.util.List;

public interface BookSourceContract {

    interface View extends BaseContract.BaseView{
        void showBookSource(List<BookSource> sourceList);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void getBookSource(String view, String book);

    }
}
