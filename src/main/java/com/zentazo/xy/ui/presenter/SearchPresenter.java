/*
 * Serves three independent requests for the search view: a full search, the hot-word list and
 * autocomplete suggestions. Each method builds its own RxJava chain over BookApi, requests on the
 * io scheduler, calls back on the main thread, and registers its Subscription with addSubscrebe.
 * All three share the view's complete() and showError(), so those calls alone do not tell the view
 * which request ended or failed.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.AutoComplete;
import com.zentazo.xy.bean.HotWord;
import com.zentazo.xy.bean.SearchDetail;
import com.zentazo.xy.ui.contract.SearchContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The old search screen's calls: books whose title or writer contains the query, the hot words,
 * and autocomplete suggestions.
 */
public class SearchPresenter extends RxPresenter<SearchContract.View> implements SearchContract.Presenter<SearchContract.View> {

    private BookApi bookApi;

    @Inject
    public SearchPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getSearchResultList(String query) {
        // The query is passed exactly as given; no trimming or empty check happens here.
        Subscription rxSubscription = bookApi.searchBooks(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchDetail>() {
                    @Override
                    public void onNext(SearchDetail data) {
                        if (mView == null)
                            return;
                        // Search results need ok and a non-null books list; a null response or a
                        // failed check goes to showError.
                        if (data != null && data.ok && data.books != null) {
                            mView.showSearchResultList(data.books);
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
                        LogUtils.e("getSearchResultList: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getHotWordList() {
        Subscription rxSubscription = bookApi.getHotWord()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HotWord>() {
                    @Override
                    public void onNext(HotWord data) {
                        if (mView == null)
                            return;
                        // Unlike the search result, the hot-word answer is accepted without
                        // checking ok. Only a null response or a null hotWords list counts as an
                        // error.
                        if (data != null && data.hotWords != null) {
                            mView.showHotWordList(data.hotWords);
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
                        LogUtils.e("getHotWordList: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getAutoCompleteList(String query) {
        // Suggestions are shown for the query this call received. When calls for several queries
        // overlap, their results reach the view in the order they arrive.
        Subscription rxSubscription = bookApi.getAutoComplete(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AutoComplete>() {
                    @Override
                    public void onNext(AutoComplete data) {
                        if (mView == null)
                            return;
                        // Like the hot words, suggestions are accepted on a non-null keywords list
                        // alone, with no ok check.
                        if (data != null && data.keywords != null) {
                            mView.showAutoCompleteList(data.keywords);
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.complete();
                    }

                    // Each method logs with its own name, so failures of the three requests can be
                    // told apart in the log even though the view sees the same showError.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getAutoCompleteList: " + e);
                        if (mView != null)
                            mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
