/*
 * Category book list. The presenter fetches posts for a category id by page number and page size.
 * The view has two display methods: one takes a plain book list, the other a whole type-list
 * response.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.bean.user.TypeListResp;

import java.util.List;

public interface BookListContract {

    interface View extends BaseContract.BaseView {

        void showBookList(List<ChannelResp.ChannelBook> books);
        void showBookList2(TypeListResp response);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getCategoryPostLists(String categoryId, int page,int per_page);
    }
}
