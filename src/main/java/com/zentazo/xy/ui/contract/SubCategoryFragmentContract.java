/*
 * The presenter fetches books filtered by gender, type, major and minor category, paged by start
 * and limit. The view receives them with an isFirst flag.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.BooksByCats;

public interface SubCategoryFragmentContract {

    interface View extends BaseContract.BaseView{

        void showCategoryList(BooksByCats books, boolean isFirst);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getCategoryList(String gender, String type, String major, String minor, int start, int limit);
    }
}
