/*
 * Books for a tag and gender, paged by a start value passed as a String. The view gets each batch
 * with a flag and, through onLoadComplete, whether more remain along with a message.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.BooksByTag;

import java.util.List;

public interface BooksByTagContract {

    interface View extends BaseContract.BaseView{

        void showBooksByTag(List<BooksByTag.TagBook> list,boolean ok);
        void onLoadComplete(boolean hasMore,String msg);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBooksByTag(String tag, String gender, String start);
    }
}
