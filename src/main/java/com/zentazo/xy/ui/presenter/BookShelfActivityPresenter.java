/*
 * Drives the bookshelf screen's network work through BookApi. Each method subscribes on the IO
 * scheduler, observes on the main thread, hands the Subscription to addSubscrebe and checks mView
 * for null before touching the view. Newer answers use code 1 for success: other answers with a
 * body go to showError(data), and a null body or a failed request goes to showError(). The shelf
 * sync reads the collection from CollectionsManager, keeps the books not marked isFromSD, and
 * chains their chapter-list requests so the answers reach the view in shelf order. A successful
 * login stores any returned token in UserManager.
 */
package com.zentazo.xy.ui.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.BookMixAToc;
import com.zentazo.xy.bean.user.ChannelListByTypeResp;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.bean.user.ChapterListResp;
import com.zentazo.xy.bean.user.LoginResp;
import com.zentazo.xy.bean.user.UserinfoResp;
import com.zentazo.xy.manager.CollectionsManager;
import com.zentazo.xy.manager.UserManager;
import com.zentazo.xy.ui.contract.BookShelfContract;
import com.zentazo.xy.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The bookshelf's calls: recommendations for an empty shelf, the shelf sync (each online book's
 * chapter list, one after another), and login / user info through the same calls as UserPresenter.
 */
public class BookShelfActivityPresenter extends RxPresenter<BookShelfContract.View> implements BookShelfContract.Presenter<BookShelfContract.View> {

    private Context mContext;
    private BookApi bookApi;

    @Inject
    public BookShelfActivityPresenter(Context mContext, BookApi bookApi) {
        this.mContext = mContext;
        this.bookApi = bookApi;
    }

    /**
     * A shelf book's old table of contents, for showBookTocOld.
     */
    @Override
    public void getBookMixAToc(final String collBookId, String viewChapters) {
        // collBookId is final so the Observer can echo it to showBookTocOld, which tells the view
        // which shelf book the chapters belong to.
        Subscription rxSubscription = bookApi.getBookMixAToc(collBookId, viewChapters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookMixAToc>() {
                    @Override
                    public void onNext(BookMixAToc data) {
                        // Unlike the other calls, a not-ok or incomplete answer is silently
                        // ignored here; only a failed request reaches the view, as showError.
                        if (mView != null && data != null && data.ok && data.mixToc != null && data.mixToc.chapters != null) {
                            mView.showBookTocOld(collBookId, data.mixToc.chapters);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getBookMixAToc: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getRecommendList() {
        Subscription rxSubscription = bookApi.getRecommendList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChannelListByTypeResp>() {
                    @Override
                    public void onNext(ChannelListByTypeResp data) {
                        if (mView == null) {
                            return;
                        }
                        // data.data.list is the list shown, so each level from data down must be
                        // non-null. Code 1 with a missing list goes to showError(data).
                        if (data != null && data.code == 1 && data.data != null && data.data.list != null) {
                            mView.showRecommendList(data.data.list);
                        } else if (data != null) {
                            mView.showError(data);
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getRecommendList: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void login(String account, String password, String token) {
        Subscription rxSubscription = bookApi.login(account, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResp>() {
                    @Override
                    public void onNext(LoginResp data) {
                        if (mView == null) {
                            return;
                        }
                        // On code 1 the token is saved only if it is non-null and not of zero
                        // length, but loginSuccess is called either way, so a success does not
                        // guarantee a stored token.
                        if (data != null && data.code == 1) {
                            if (data.data != null && !TextUtils.isEmpty(data.data.token)) {
                                UserManager.getInstance().setToken(data.data.token);
                            }
                            mView.loginSuccess();
                        } else if (data != null) {
                            mView.showError(data);
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // complete() follows login whether the answer was a success or a refusal,
                        // but not after a failed request.
                        if (mView != null)
                            mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("login: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Asks the chapter list of every online book on the shelf, one book after another; a book whose
     * call fails is skipped. Each list goes to showBookToc, and syncBookShelfCompleted follows the
     * last one.
     */
    @Override
    public void syncBookShelf() {
        // The shelf is copied into a new list on the caller's thread before the stream starts, so
        // the request chain works on this snapshot. Books marked isFromSD are left out.
        List<ChannelResp.ChannelBook> books = new ArrayList<>();
        for (ChannelResp.ChannelBook book : CollectionsManager.getInstance().getCollectionList()) {
            if (!book.isFromSD) {
                books.add(book);
            }
        }
        Subscription rxSubscription = Observable.from(books)
                .concatMap(new Func1<ChannelResp.ChannelBook, Observable<Object[]>>() {
                    @Override
                    public Observable<Object[]> call(final ChannelResp.ChannelBook book) {
                        return bookApi.getChapterList(book.id)
                                .map(new Func1<ChapterListResp, Object[]>() {
                                    @Override
                                    public Object[] call(ChapterListResp resp) {
                                        // The book id is paired with its answer so the Observer
                                        // knows which book it is handling: pair[0] is the id and
                                        // pair[1] is the response.
                                        return new Object[]{book.id, resp};
                                    }
                                })
                                .onErrorResumeNext(Observable.<Object[]>empty());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object[]>() {
                    @Override
                    public void onNext(Object[] pair) {
                        // Example: a shelf holds A (online), B (from SD) and C (online), and C's
                        // request fails. Only A and C are requested, A's list reaches
                        // showBookToc("A", ...), C is skipped, and then onCompleted calls
                        // syncBookShelfCompleted. An answer with a code other than 1 is skipped
                        // the same way.
                        ChapterListResp resp = (ChapterListResp) pair[1];
                        if (mView != null && resp != null && resp.code == 1 && resp.data != null) {
                            mView.showBookToc((String) pair[0], resp.data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // With no online books, Observable.from gets an empty list and completes
                        // at once, so syncBookShelfCompleted is called without any showBookToc.
                        if (mView != null)
                            mView.syncBookShelfCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError also ends with syncBookShelfCompleted, so the view hears that
                        // the sync ended whichever way the stream stops.
                        LogUtils.e("syncBookShelf: " + e);
                        if (mView != null)
                            mView.syncBookShelfCompleted();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getUserInfo() {
        Subscription rxSubscription = bookApi.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserinfoResp>() {
                    @Override
                    public void onNext(UserinfoResp data) {
                        if (mView == null) {
                            return;
                        }
                        // Only code is checked here, so a code-1 answer is shown even if its data
                        // is null. No complete() is sent for this call.
                        if (data != null && data.code == 1) {
                            mView.showUserInfo(data);
                        } else if (data != null) {
                            mView.showError(data);
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getUserInfo: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
