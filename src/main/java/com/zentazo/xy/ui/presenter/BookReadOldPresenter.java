/*
 * Requests reader data from BookApi for the old reader screen. Each call runs on the IO scheduler,
 * answers on the main thread and passes its Subscription to addSubscrebe. The view is checked for
 * null before every view call, since the answer may arrive after it is gone. The table of contents
 * ends in complete() after its stream finishes without error, while a chapter fetch never sends
 * complete().
 */
package com.zentazo.xy.ui.presenter;

import android.content.Context;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.BookMixAToc;
import com.zentazo.xy.bean.ChapterRead;
import com.zentazo.xy.bean.user.AddExpResp;
import com.zentazo.xy.ui.contract.BookReadOldContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The old reader's calls: a book's table of contents (BookMixAToc), one chapter's text by its
 * link (ChapterRead; a VIP chapter is refused to a non-VIP user), and the reading experience of
 * a chapter read. chapterIndex is handed back with the text or to netError.
 */
public class BookReadOldPresenter extends RxPresenter<BookReadOldContract.View> implements BookReadOldContract.Presenter<BookReadOldContract.View> {

    private Context mContext;
    private BookApi bookApi;

    @Inject
    public BookReadOldPresenter(Context mContext, BookApi bookApi) {
        this.mContext = mContext;
        this.bookApi = bookApi;
    }

    /**
     * chapterIndex is final so the anonymous Observer can capture it; it is not sent to the
     * server, only echoed back to showChapterRead or netError.
     */
    @Override
    public void getChapterRead(String url, final int chapterIndex) {
        Subscription rxSubscription = bookApi.getChapterRead(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChapterRead>() {
                    @Override
                    public void onNext(ChapterRead data) {
                        if (mView == null)
                            return;
                        // A missing, not-ok or chapter-less answer is treated like a network
                        // failure, so the view gets netError(chapterIndex) for both cases.
                        if (data != null && data.ok && data.chapter != null) {
                            mView.showChapterRead(data.chapter, chapterIndex);
                        } else {
                            mView.netError(chapterIndex);
                        }
                    }

                    // Empty, unlike getBookMixAToc, so chapter loads never trigger the view's
                    // complete().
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
        Subscription rxSubscription = bookApi.getBookMixAToc(bookId, viewChapters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookMixAToc>() {
                    @Override
                    public void onNext(BookMixAToc data) {
                        if (mView == null)
                            return;
                        // All four checks are needed before reaching the chapters: a not-ok
                        // answer, a missing mixToc or a null chapter list each go to showError
                        // instead.
                        if (data != null && data.ok && data.mixToc != null && data.mixToc.chapters != null) {
                            mView.showBookToc(data.mixToc.chapters);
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
                        LogUtils.e("getBookMixAToc: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * The view is never told the outcome. A code-1 answer with data only logs the returned exp,
     * any other code is ignored, and a failure is only logged.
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
