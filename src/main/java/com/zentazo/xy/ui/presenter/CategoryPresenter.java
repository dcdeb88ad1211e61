/*
 * Fetches the category list from BookApi and passes it to the attached CategoryContract view. The
 * request runs on an I/O scheduler and its callbacks run on the Android main thread. The
 * Subscription is handed to the RxPresenter base through addSubscrebe. Every callback checks mView
 * for null before using it.
 */
package com.zentazo.xy.ui.presenter;

import android.content.Context;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.RxPresenter;
import com.zentazo.xy.bean.user.CategoriesResp;
import com.zentazo.xy.ui.contract.CategoryContract;
import com.zentazo.xy.utils.LogUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoryPresenter extends RxPresenter<CategoryContract.View> implements CategoryContract.Presenter<CategoryContract.View> {
    private Context mContext;
    private BookApi bookApi;

    @Inject
    public CategoryPresenter(Context mContext, BookApi bookApi) {
        this.mContext = mContext;
        this.bookApi = bookApi;
    }

    @Override
    public void getCategories() {
        addSubscrebe(bookApi.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CategoriesResp>() {
                    @Override
                    public void onNext(CategoriesResp data) {
                        List<CategoriesResp.Categories> list =data.data;
                        // A null or empty list is dropped without calling showCategory, but
                        // onCompleted still calls complete(), so the view is still told that
                        // loading ended.
                        if (list != null && !list.isEmpty() && mView != null){
                            mView.showCategory(list);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null){
                            mView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In Rx an error ends the stream without onCompleted, so after a failed
                        // request showError() is the only signal the view receives.
                        LogUtils.e("onError: "+ e);
                         if (mView != null){
                             mView.showError();
                         }
                    }
                }));
    }
}
