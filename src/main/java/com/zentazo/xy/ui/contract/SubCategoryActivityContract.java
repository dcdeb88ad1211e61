/*
 * The presenter fetches the second-level category list with no arguments, and the view receives
 * the whole response.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.CategoryListLv2;

public interface SubCategoryActivityContract {

    interface View extends BaseContract.BaseView{
        void showCategoryList(CategoryListLv2 list);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getCategoryListLv2();
    }
}
