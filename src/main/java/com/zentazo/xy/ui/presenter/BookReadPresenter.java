/*
 * Reader data from BookApi for the newer reader screen, with the link-based chapter and
 * table-of-contents calls kept alongside. Every method builds one request, subscribes on the IO
 * scheduler, observes on the Android main thread and passes the Subscription to addSubscrebe. Each
 * view call is guarded by a null check on mView. Newer answers use a numeric code where 1 means
 * success: a non-success answer with a body goes to showError(data), while a missing body or a
 * transport failure goes to showError() or netError. Only getChapterList ends with complete(); the
 * chapter, table-of-contents and exp calls never do.
 */
package com.zentazo.xy.ui.presenter;

import android.content.Context;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.BookMixAToc;
import com.zentazo.xy.bean.ChapterRead;
import com.zentazo.xy.bean.user.AddExpResp;
import com.zentazo.xy.bean.user.ChapterInfoResp;
import com.zentazo.xy.bean.user.ChapterListResp;
import com.zentazo.xy.ui.contract.BookReadContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The reader's calls: a book's chapter list, one chapter's text, and the reading experience
 * reported once per chapter read. A chapter is named by its id (chapterId), which is also the chap
 * reported back to the view. The old calls give the table of contents (BookMixAToc) and a
 * chapter's text by its link (ChapterRead).
 */
public class BookReadPresenter extends RxPresenter<BookReadContract.View> implements BookReadContract.Presenter<BookReadContract.View> {

    private Context mContext;
    private BookApi bookApi;

    @Inject
    public BookReadPresenter(Context mContext, BookApi bookApi) {
        this.mContext = mContext;
        this.bookApi = bookApi;
    }

    @Override
    public void getChapterRead(String url, final int chapterIndex) {
        // The old chapter call: chapterIndex is handed back with the text.
        Subscription rxSubscription = bookApi.getChapterRead(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChapterRead>() {
                    @Override
                    public void onNext(ChapterRead data) {
                        if (mView == null) {
                            return;
                        }
                        if (data != null && data.ok && data.chapter != null) {
                            mView.showChapterRead(data.chapter, chapterIndex);
                        } else {
                            mView.netError(chapterIndex);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getChapterRead: " + e);
                        if (mView != null)
                            mView.netError(chapterIndex);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getBookMixAToc(String bookId, String viewChapters) {
        // The old table of contents (BookMixAToc).
        Subscription rxSubscription = bookApi.getBookMixAToc(bookId, viewChapters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookMixAToc>() {
                    @Override
                    public void onNext(BookMixAToc data) {
                        if (mView == null) {
                            return;
                        }
                        // These are the same checks as the old reader's table of contents, but
                        // here onCompleted is empty, so this call never sends complete() to the
                        // view.
                        if (data != null && data.ok && data.mixToc != null && data.mixToc.chapters != null) {
                            mView.showBookToc(data.mixToc.chapters);
                        } else {
                            mView.showError();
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

    /**
     * complete() only follows a stream that ended without error, since onError and onCompleted are
     * exclusive ends of an RxJava stream.
     */
    @Override
    public void getChapterList(String bookId) {
        Subscription rxSubscription = bookApi.getChapterList(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChapterListResp>() {
                    @Override
                    public void onNext(ChapterListResp data) {
                        if (mView == null) {
                            return;
                        }
                        // There are three outcomes. Code 1 with data shows the list. Any other
                        // answer that arrived, for example code 1 with null data, is passed whole
                        // to showError(data). A null answer falls back to showError().
                        if (data != null && data.code == 1 && data.data != null) {
                            mView.showChapterList(data.data);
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
                        LogUtils.e("getChapterList: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * chapterId travels to the server as a string but is parsed once up front, so the view gets it
     * back as an int.
     */
    @Override
    public void getChapterInfo(int bookId, String chapterId) {
        // Parsing runs on the caller's thread before any request is made, so a non-numeric or null
        // chapterId throws NumberFormatException here and no request starts. Example: "12" gives
        // chap 12, which is later handed to showChapterInfo or netError.
        final int chap = Integer.parseInt(chapterId);
        Subscription rxSubscription = bookApi.getChapterInfo(bookId, chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChapterInfoResp>() {
                    @Override
                    public void onNext(ChapterInfoResp data) {
                        if (mView == null) {
                            return;
                        }
                        // A refused chapter (e.g. VIP for a non-VIP user) comes back with the
                        // server's msg and no text.
                        if (data != null && data.code == 1 && data.data != null) {
                            // The whole response is passed, not only data.data, together with the
                            // parsed chapter number.
                            mView.showChapterInfo(data, chap);
                        } else if (data != null) {
                            mView.showError(data);
                        } else {
                            // A null answer is treated like a network failure and reported with
                            // the chapter number rather than through showError.
                            mView.netError(chap);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request also reports chap, so the view learns which chapter's
                        // load failed.
                        LogUtils.e("getChapterInfo: " + e);
                        if (mView != null)
                            mView.netError(chap);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * This never touches the view: it logs exp on a code-1 answer that has data and logs failures,
     * and ignores everything else.
     */
    @Override
    public void addExp(int bookId) {
        Subscription rxSubscription = bookApi.addExp(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddExpResp>() {
                    @Override
                    public void onNext(AddExpResp data) {
                        if (data != null && data.code == 1 && data.data != null) {
                            LogUtils.d("addExp: exp " + data.data.exp);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("addExp: " + e);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
