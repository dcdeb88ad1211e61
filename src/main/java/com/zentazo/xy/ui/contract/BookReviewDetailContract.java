/*
 * Review detail screen. The presenter fetches the review, a start-and-limit page of its comments
 * and its best comments as three separate requests. The view's showBookReviewDetail,
 * showBookReviewComments and showBestComments display those results.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.BookReview;
import com.zentazo.xy.bean.CommentList;

public interface BookReviewDetailContract {

    interface View extends BaseContract.BaseView{

        void showBookReviewDetail(BookReview bookReview);

        void showBookReviewComments(CommentList commentList);

        void showBestComments(CommentList commentList);

    }

    interface Presenter extends BaseContract.BasePresenter<View>{

        void getBookReviewDetail(String reviewId);

        void getBookReviewComments(String reviewId, int start, int limit);

        void getBestComments(String reviewId);
    }
}
