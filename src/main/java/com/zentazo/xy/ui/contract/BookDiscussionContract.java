/*
 * The presenter fetches discussion posts for a block, filtered by sort and type and paged by start
 * and limit, and hands the list to the view. Its presenter is bound to this View type.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.DiscussionList;

import java.util.List;

public interface BookDiscussionContract {

    interface View extends BaseContract.BaseView {

        void showBookDisscussionList(List<DiscussionList.PostsBean> discussionList, boolean ok);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getBookDisscussionList(String block, String sortType,
                                    String type, int start, int limit);
    }
}
