/*
 * Main screen login and bookshelf sync. Each completes through a callback with no data. Its login
 * takes the token first, while BookShelfContract.login takes it last.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;

public interface MainContract {

    interface View extends BaseContract.BaseView {

        void loginSuccess();
        void syncBookShelfCompleted();

    }


    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void login(String token,String username,String password);
        void syncBookShelf();

    }
}
