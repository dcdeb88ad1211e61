/*
 * Pairs the book detail view, which receives one ChannelResp.ChannelBook, with a presenter that
 * fetches that book by its id.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.user.ChannelResp;

/**
 * Book detail screen contract: one book's info.
 */
public interface BookDetailContract {

    interface View extends BaseContract.BaseView {

        void showBookInfo(ChannelResp.ChannelBook book);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getBookInfo(String bookId);
    }
}
