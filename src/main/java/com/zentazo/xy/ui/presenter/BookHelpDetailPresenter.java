/*
 * Runs three independent requests for one help post: the post itself, one page of its comments,
 * and its best comments. Each runs on an IO thread, is delivered on the main thread, and is
 * accepted only when ok is set and its payload is non-null. Otherwise it goes to showError. Each
 * request calls complete on its own normal end, so a view that starts all three can get up to
 * three complete calls.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.BookHelp;
import com.zentazo.xy.bean.CommentList;
import com.zentazo.xy.ui.contract.BookHelpDetailContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One help post, its comments a page at a time (oldest first), and its best comments.
 */
public class BookHelpDetailPresenter extends RxPresenter<BookHelpDetailContract.View> implements BookHelpDetailContract.Presenter {

    private BookApi bookApi;

    @Inject
    public BookHelpDetailPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * Loads the post itself; it needs no paging.
     */
    @Override
    public void getBookHelpDetail(String helpId) {
        Subscription rxSubscription = bookApi.getBookHelpDetail(helpId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookHelp>() {
                    @Override
                    public void onNext(BookHelp data) {
                        // The view may be gone by the time the reply arrives; each of the three
                        // callbacks checks.
                        if (mView == null)
                            return;
                        // The check needs ok and a non-null help. The whole BookHelp is then
                        // passed on, not only its help field.
                        if (data != null && data.ok && data.help != null) {
                            mView.showBookHelpDetail(data);
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Called once this request's stream ends normally, independent of the two
                        // comment requests.
                        if (mView != null)
                            mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged with the method name, then shown as an error.
                        LogUtils.e("getBookHelpDetail: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getBookHelpComments(String helpId, int start, int limit) {
        // start and limit go to the server unchanged. For example, start 20 with limit 20 asks for
        // comments 21 to 40.
        Subscription rxSubscription = bookApi.getComments(helpId, start, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentList>() {
                    @Override
                    public void onNext(CommentList data) {
                        // Dropped if the view was detached meanwhile.
                        if (mView == null)
                            return;
                        // Only the comments list is checked for null, and the whole CommentList is
                        // handed to the view.
                        if (data != null && data.ok && data.comments != null) {
                            mView.showBookHelpComments(data);
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Each of the three requests reaches complete separately, so the view
                        // cannot use complete to tell which request ended.
                        if (mView != null)
                            mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends this request without onCompleted, so complete is not
                        // called for it.
                        LogUtils.e("getBookHelpComments: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getBestComments(String helpId) {
        // No offset or limit is sent for best comments; the reply is used as one list.
        Subscription rxSubscription = bookApi.getBestComments(helpId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentList>() {
                    @Override
                    public void onNext(CommentList data) {
                        // A reply arriving after the view detached is ignored.
                        if (mView == null)
                            return;
                        // This uses the same test as the paged comments: an ok reply without a
                        // comments list counts as an error.
                        if (data != null && data.ok && data.comments != null) {
                            mView.showBestComments(data);
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Fires after a successful best-comments reply, separately from the other
                        // two requests.
                        if (mView != null)
                            mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged under its own method name before the view shows the error.
                        LogUtils.e("getBestComments: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
