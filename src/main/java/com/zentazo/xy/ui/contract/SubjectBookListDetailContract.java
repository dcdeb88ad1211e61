/*
 * Given a book list id, the presenter loads that list's detail and delivers it to the view through
 * showBookListDetail.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.BookListDetail;

public interface SubjectBookListDetailContract {
    interface View extends BaseContract.BaseView {
        void showBookListDetail(BookListDetail bookListDetail);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBookListDetail(String bookListId);
    }
}
