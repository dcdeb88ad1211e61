/*
 * The presenter loads the category list without arguments, and the view renders the whole list
 * through showCategoryList.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.CategoryList;

public interface TopCategoryListContract {
    interface View extends BaseContract.BaseView {
        void showCategoryList(CategoryList categoryList);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getCategoryList();
    }
}
