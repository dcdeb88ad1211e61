/*
 * The presenter only fetches the recommended list. The view also declares showBookToc, which takes
 * a book id and its mixed table of contents.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.BookMixAToc;
import com.zentazo.xy.bean.Recommend;

import java.util.List;

public interface RecommendContract {

    interface View extends BaseContract.BaseView {

        void showRecommendList(List<Recommend.RecommendBooks> recommendBooks);

        void showBookToc(String bookId, List<BookMixAToc.mixToc.Chapters> bookMixArToc);

    }


    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getRecommendList();
    }
}
