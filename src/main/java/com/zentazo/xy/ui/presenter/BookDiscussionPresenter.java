/*
 * Fetches one page of a discussion block's posts for a sort and post type from BookApi on an IO
 * thread. The page is delivered on the main thread. An ok reply with posts goes to
 * showBookDisscussionList, anything else or a failed request goes to showError, and complete
 * follows a normal end.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.DiscussionList;
import com.zentazo.xy.ui.contract.BookDiscussionContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The posts of a discussion block, of one post type or "all", a page at a time.
 */
public class BookDiscussionPresenter extends RxPresenter<BookDiscussionContract.View> implements BookDiscussionContract.Presenter {

    private BookApi bookApi;

    @Inject
    public BookDiscussionPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBookDisscussionList(String block, String sortType, String type, int start, int limit) {
        // block, sortType, type, start and limit go to the API as given. Paging is driven by
        // start: for example, start 0 with limit 20 asks for the first 20 posts.
        Subscription rxSubscription = bookApi.getBookDisscussionList(block, sortType, type, start, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DiscussionList>() {
                    @Override
                    public void onNext(DiscussionList data) {
                        // Skips replies that arrive after the view was detached.
                        if (mView == null)
                            return;
                        // Both the ok flag and the posts list must be present; a reply with ok
                        // false or no list shows an error instead of an empty page.
                        if (data != null && data.ok && data.posts != null) {
                            mView.showBookDisscussionList(data.posts, data.ok);
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Only a stream that ends without error reaches here, once per request.
                        if (mView != null)
                            mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged with the method name so the failing request can be told apart in
                        // the log.
                        LogUtils.e("getBookDisscussionList: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
