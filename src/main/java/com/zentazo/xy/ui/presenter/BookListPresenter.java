/*
 * Requests book lists from BookApi on the IO scheduler and delivers the results to the attached
 * view on the Android main thread. Both request methods subscribe, hand the subscription to
 * addSubscrebe from RxPresenter, and check mView for null in each callback, because the view may
 * no longer be attached when a response arrives. Data goes to showBookList or showBookList2,
 * failures go to showError, and a finished stream is reported through complete.
 */
package com.zentazo.xy.ui.presenter;

import android.content.Context;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.user.CategoryPostListsResp;
import com.zentazo.xy.bean.user.TypeListResp;
import com.zentazo.xy.ui.contract.BookListContract;
import com.zentazo.xy.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookListPresenter extends RxPresenter<BookListContract.View>
        implements BookListContract.Presenter<BookListContract.View>{

    private Context mContext;
    private BookApi bookApi;


    @Inject
    public BookListPresenter(Context context, BookApi bookApi) {
        mContext = context;
        this.bookApi = bookApi;
    }

    @Override
    public void getCategoryPostLists(final String category_id, final int page, final int limit) {
        // subscribeOn moves the network call to the IO scheduler, and observeOn returns the
        // callbacks to the main thread where the view is updated. The subscription is passed to
        // RxPresenter through addSubscrebe.
        addSubscrebe(bookApi.getCategoryPostLists(category_id,page,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CategoryPostListsResp>() {
                    @Override
                    public void onNext(CategoryPostListsResp response) {

                        // If data is null and a view is attached, the whole response goes to
                        // showError(response). If the view is gone, the result is silently
                        // dropped.
                        if (response.data == null || mView == null) {
                            if(mView != null){
                                mView.showError(response);
                            }
                        }else {
                            mView.showBookList(response.data);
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
                        // A thrown failure reaches the view through the no-argument showError,
                        // unlike a null data payload in onNext, which uses showError(response).
                        LogUtils.e("onError: "+e);
                        if(mView != null) {
                            mView.showError();
                        }
                    }
                }));
    }

    /**
     * Same flow as getCategoryPostLists, but the type search arguments go straight to BookApi, and
     * the whole TypeListResp, not just its data, is passed to showBookList2.
     */
    public void searchByType(int cid,String type,int limit , int last) {
        addSubscrebe(bookApi.searchByType(cid, type, limit, last)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TypeListResp>() {
                    @Override
                    public void onNext(TypeListResp response) {

                        // A null response with a view attached is sent to showError, which then
                        // receives null as its argument.
                        if (response == null || response.data == null
                                || mView == null) {
                            if(mView != null){
                                mView.showError(response);
                            }
                        }else {
                            mView.showBookList2(response);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView!= null){
                            mView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError: "+e);
                        if(mView != null) {
                            mView.showError();
                        }
                    }
                }));
    }
}
