/*
 * The presenter requests one page of the score log by page number and page size, and the view
 * shows the response.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.user.ScoreLogResp;

public interface ScoreLogContract {

    interface View extends BaseContract.BaseView{
        void showScoreLog(ScoreLogResp list);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void scorelog(int page, int size);
    }
}
