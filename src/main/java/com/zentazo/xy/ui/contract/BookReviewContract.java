/*
 * The presenter fetches reviews for a book, filtered by sort and type and paged by start and
 * limit, and passes them to the view with a flag.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.BookReviewList;

import java.util.List;

public interface BookReviewContract {

    interface View extends BaseContract.BaseView {

        void showBookReviewList(List<BookReviewList.ReviewsBean> reviewsBeans, boolean ok);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getBookReviewList(String book, String sortType, String type,
                               int start, int limit);
    }
}
