/*
 * Drives the book search screen by loading hot words, autocomplete suggestions, search results and
 * hot searches from BookApi and passing them to the view. Each method builds an Rx chain that
 * delivers on the Android main thread, subscribes an Observer and hands the Subscription to
 * addSubscrebe from RxPresenter. Data goes to a matching show method. Errors are logged and
 * reported through the no-argument showError, and complete() follows a stream that ends normally.
 * Hot words alone combine a disk cache with the network; the other three calls go straight to the
 * network on the I/O scheduler.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.AutoComplete;
import com.zentazo.xy.bean.HotWord;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.bean.user.SearchResp;
import com.zentazo.xy.ui.contract.SearchBookContract;
import com.zentazo.xy.utils.LogUtils;
import com.zentazo.xy.utils.RxUtil;
import com.zentazo.xy.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchBookPresenter extends RxPresenter<SearchBookContract.View> implements SearchBookContract.Presenter<SearchBookContract.View> {
    private BookApi bookApi;

    @Inject
    public SearchBookPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getHotWordList() {
        // The same key is passed to both the network chain's cache helper and the disk read below.
        String key = StringUtils.creatAcacheKey("hot-word-list");
        Observable<HotWord > fromNetWork = bookApi.getHotWord().
                compose(RxUtil.rxCacheListHelper(key));

        // cached copy first, then the network result
        Observable<HotWord > fromDisk = RxUtil.rxCreateDiskObservable(
                key, HotWord.class);
        // concat subscribes to fromNetWork only after fromDisk completes, so the request waits for
        // the disk read and is never made if that read fails. Unlike the other methods, no
        // subscribeOn is set here.
        Subscription rxSubscription = Observable.concat(fromDisk,fromNetWork).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HotWord>() {
                    @Override
                    public void onNext(HotWord hotWord) {
                        List<String> list = hotWord.hotWords;
                        // A null or empty list is ignored silently: no error reaches the view.
                        if (list != null && !list.isEmpty() && mView != null) {
                            mView.showHotWordList(list);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError: " + e);
                        if (mView != null) {
                            mView.showError();
                        }
                    }
                });
        addSubscrebe(rxSubscription);

    }

    @Override
    public void getAutoCompleteList(String query) {
        Subscription rxSubscription = bookApi.getAutoComplete(query).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AutoComplete>() {
                    @Override
                    public void onNext(AutoComplete autoComplete) {
                        // This log line runs before the null check, for every response.
                        LogUtils.e("getAutoCompleteList" + autoComplete.keywords);
                        List<String> list = autoComplete.keywords;
                        // Empty keyword lists are skipped like null ones, so no view method runs
                        // for them.
                        if (list != null && !list.isEmpty() && mView != null) {
                            mView.showAutoCompleteList(list);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.toString());
                        if (mView != null) {
                            mView.showError();
                        }
                    }
                });

        addSubscrebe(rxSubscription);
    }

    @Override
    public void getSearchResultList(String query) {
        // The query is sent with the fixed values 1 and 20 as its other two arguments.
        Subscription rxSubscription = bookApi.search(query,1,20).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchResp>() {
                    @Override
                    public void onNext(SearchResp bean) {
                        List<ChannelResp.ChannelBook> list = bean.data;
                        // Only null counts as failure; an empty list still goes to
                        // showSearchResultList, unlike the hot-word and autocomplete paths, which
                        // skip empty lists.
                        if (list != null && mView != null) {
                            mView.showSearchResultList(list);
                        } else if (mView != null) {
                            // Receives the whole response object rather than the list.
                            mView.showError(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.toString());
                        if (mView != null) {
                            mView.showError();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getHotSearchList() {
        // Takes no arguments and uses the same null-only check as the search path.
        Subscription rxSubscription = bookApi.hotSearch().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchResp>() {
                    @Override
                    public void onNext(SearchResp bean) {
                        List<ChannelResp.ChannelBook> list = bean.data;
                        if (list != null && mView != null) {
                            mView.showHotSearchList(list);
                        } else if (mView != null) {
                            mView.showError(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.toString());
                        if (mView != null) {
                            mView.showError();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
