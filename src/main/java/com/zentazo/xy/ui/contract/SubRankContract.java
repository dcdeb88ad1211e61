/*
 * The presenter loads the books for one rank id and passes the result to the view through
 * showRankList.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.BooksByCats;

public interface SubRankContract {
    interface View extends BaseContract.BaseView {
        void showRankList(BooksByCats rankList);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getRankList(String rankId);
    }
}
