/*
 * The presenter fetches the category list with no arguments, and the view displays the resulting
 * list of categories.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.user.CategoriesResp;

import java.util.List;

public interface CategoryContract {

    interface View extends BaseContract.BaseView{

        void showCategory(List<CategoriesResp.Categories> categoryList);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getCategories();
    }
}
