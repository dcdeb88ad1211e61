/*
 * The presenter fetches discussion posts for a block by sort order, paged by start and limit. The
 * view shows them with a flag.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.DiscussionList;

import java.util.List;

public interface GirlBookDiscussionContract {

    interface View extends BaseContract.BaseView {

        void showGirlBookDisscussionList(List<DiscussionList.PostsBean> discussionList, boolean ok);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getGirlBookDisscussionList(String block, String sort,
                                        int start, int limit);
    }
}
