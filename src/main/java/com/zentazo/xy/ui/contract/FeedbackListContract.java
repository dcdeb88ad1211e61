/*
 * Feedback screen. The presenter submits feedback with a title, content and mobile number, which
 * is reported back through addOk. It also fetches the feedback list for showFeedbackList.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.user.FeedbackListResp;

public interface FeedbackListContract {

    interface View extends BaseContract.BaseView{

        void addOk();
        void showFeedbackList(FeedbackListResp listResp);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void addFeedback(String title,String content,String mobile);
        void getFeedbackList();
    }
}
