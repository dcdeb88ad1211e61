package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.base.RxPresenter;

import javax.inject.Inject;

/**
 * Has a factory and no contract: only the constructor that BookDiscussionDetailPresenter_Factory
 * calls.
 */
public class BookDiscussionDetailPresenter extends RxPresenter<BaseContract.BaseView> {

    private BookApi bookApi;

    @Inject
    public BookDiscussionDetailPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }
}
