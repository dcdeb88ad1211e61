/*
 * The presenter loads the full ranking list without arguments and passes it to the view through
 * showRankList.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.RankingList;

public interface TopRankContract {
    interface View extends BaseContract.BaseView {
        void showRankList(RankingList rankingList);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getRankList();
    }
}
