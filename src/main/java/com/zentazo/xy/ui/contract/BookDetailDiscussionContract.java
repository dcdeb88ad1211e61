/*
 * Pairs a view that shows a book's discussion posts with a presenter that fetches them by book and
 * sort order, paged by start and limit.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.DiscussionList;

import java.util.List;

public interface BookDetailDiscussionContract {

    interface View extends BaseContract.BaseView {

        void showBookDetailDiscussionList(List<DiscussionList.PostsBean> postsBeanList, boolean ok);

    }

    interface Presenter <T> extends BaseContract.BasePresenter<T> {

        void getBookDetailDiscussionList(String book, String sort,
                                         int start, int limit);
    }
}
