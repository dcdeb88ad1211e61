/*
 * Pairs a view that shows a book's reviews with a presenter that fetches them by book and sort
 * order, paged by start and limit.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.HotReview;

import java.util.List;

public interface BookDetailReviewContract {

    interface View extends BaseContract.BaseView {

        void showBookDetailReviewList(List<HotReview.Reviews> reviewsList, boolean ok);

    }

    interface Presenter <T> extends BaseContract.BasePresenter<T> {

        void getBookDetailReviewList(String book, String sort,
                                         int start, int limit);
    }
}
