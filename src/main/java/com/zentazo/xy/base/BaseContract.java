package com.zentazo.xy.base;

import com.zentazo.xy.bean.base.BaseResp;

/**
 * The view/presenter pair every screen contract extends.
 */
public interface BaseContract {

    interface BasePresenter<T> {

        void attachView(T view);

        void detachView();
    }

    interface BaseView {

        /**
         * The server answered with a code other than success; resp holds its code and msg.
         */
        void showError(BaseResp resp);

        /**
         * The request failed (network or parse error).
         */
        void showError();

        void complete();
    }
}
