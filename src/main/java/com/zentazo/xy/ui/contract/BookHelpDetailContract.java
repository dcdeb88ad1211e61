/*
 * Help-post detail screen. The presenter fetches the post, a start-and-limit page of its comments
 * and its best comments as three separate requests. Each request is answered by the matching show
 * method on the view.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.BookHelp;
import com.zentazo.xy.bean.CommentList;

public interface BookHelpDetailContract {

    interface View extends BaseContract.BaseView {

        void showBookHelpDetail(BookHelp bookHelp);

        void showBookHelpComments(CommentList commentList);

        void showBestComments(CommentList commentList);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getBookHelpDetail(String helpId);

        void getBookHelpComments(String helpId, int start, int limit);

        void getBestComments(String helpId);
    }
}
