/*
 * Logs the user in and refreshes shelf metadata for the main screen's view. login sends the
 * username and password, saves any returned token through UserManager, and reports success or the
 * failed response to the view. syncBookShelf reads the collection from CollectionsManager,
 * requests each online book's contents in order, writes the results back into CollectionsManager,
 * and then notifies the view. Both chains request on the io scheduler, call back on the main
 * thread and register their Subscription with addSubscrebe.
 */
package com.zentazo.xy.ui.presenter;

import android.text.TextUtils;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.BookMixAToc;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.bean.user.LoginResp;
import com.zentazo.xy.manager.CollectionsManager;
import com.zentazo.xy.manager.UserManager;
import com.zentazo.xy.ui.contract.MainContract;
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
 * Login through the same call as UserPresenter, and the old shelf sync: each online shelf book's
 * old table of contents, one after another, whose last chapter and update time are written to the
 * shelf (CollectionsManager); syncBookShelfCompleted follows the last book.
 */
public class MainActivityPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter<MainContract.View> {

    private BookApi bookApi;

    @Inject
    public MainActivityPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void login(String token, String username, String password) {
        Subscription rxSubscription = bookApi.login(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResp>() {
                    @Override
                    public void onNext(LoginResp data) {
                        if (mView == null)
                            return;
                        // A code of 1 means success. The token is saved only when the payload
                        // carries a non-empty one, but loginSuccess is called either way.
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
     * A book whose call fails is skipped.
     */
    @Override
    public void syncBookShelf() {
        // Books with isFromSD set are left out. The list is built on the calling thread before the
        // chain starts, so an empty shelf makes the chain complete at once and
        // syncBookShelfCompleted is still called.
        List<ChannelResp.ChannelBook> books = new ArrayList<>();
        for (ChannelResp.ChannelBook book : CollectionsManager.getInstance().getCollectionList()) {
            if (!book.isFromSD) {
                books.add(book);
            }
        }
        Subscription rxSubscription = Observable.from(books)
                .concatMap(new Func1<ChannelResp.ChannelBook, Observable<BookMixAToc>>() {
                    @Override
                    public Observable<BookMixAToc> call(ChannelResp.ChannelBook book) {
                        // Turning a failed request into an empty Observable stops one book's error
                        // from ending the whole sync.
                        return bookApi.getBookMixAToc(book.id, "chapters")
                                .onErrorResumeNext(Observable.<BookMixAToc>empty());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookMixAToc>() {
                    @Override
                    public void onNext(BookMixAToc data) {
                        // The non-empty check keeps chapters.get(size - 1) in range; with 120
                        // chapters, the title at index 119 is stored. This callback does not touch
                        // mView, so the shelf is updated even when no view is set.
                        if (data != null && data.ok && data.mixToc != null && data.mixToc.chapters != null
                                && !data.mixToc.chapters.isEmpty()) {
                            List<BookMixAToc.mixToc.Chapters> chapters = data.mixToc.chapters;
                            CollectionsManager.getInstance().setLastChapterAndLatelyUpdate(data.mixToc.book,
                                    chapters.get(chapters.size() - 1).title, data.mixToc.updated);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.syncBookShelfCompleted();
                    }

                    // The view is told the sync has finished on both completion and error, so it
                    // can end any waiting state either way.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("syncBookShelf: " + e);
                        if (mView != null)
                            mView.syncBookShelfCompleted();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
