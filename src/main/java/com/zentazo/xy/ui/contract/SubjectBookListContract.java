/*
 * The presenter loads the book-list tags without arguments, and the view receives them through
 * showBookListTags.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.BookListTags;

public interface SubjectBookListContract {
    interface View extends BaseContract.BaseView {
        void showBookListTags(BookListTags bookListTags);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBookListTags();
    }
}
