/*
 * Lists one book's discussion posts. configViews sets up PostAdapter and starts a refresh. The
 * inherited paging calls load with an offset, load asks the presenter for LIMIT posts sorted by
 * "updated", and the presenter's reply comes back through showBookDetailDiscussionList into
 * showPage.
 */
package com.zentazo.xy.ui.fragment;

import android.content.Context;
import android.view.ViewGroup;

import com.zentazo.xy.R;
import com.zentazo.xy.bean.DiscussionList;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.ui.contract.BookDetailDiscussionContract;
import com.zentazo.xy.ui.presenter.BookDetailDiscussionPresenter;
import com.zentazo.xy.view.recyclerview.adapter.BaseViewHolder;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * A book's discussion posts: one row per post (title, comment count), paged as
 * BookDetailListFragment.
 */
public class BookDetailDiscussionFragment extends BookDetailListFragment<BookDetailDiscussionPresenter, DiscussionList.PostsBean>
        implements BookDetailDiscussionContract.View {

    /**
     * withBookId stores the id in the fragment arguments, which survive recreation. initDatas
     * reads it back into bookId.
     */
    public static BookDetailDiscussionFragment newInstance(String bookId) {
        return withBookId(new BookDetailDiscussionFragment(), bookId);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Injects the presenter that load calls; it must be in place before the first load.
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void configViews() {
        initAdapter(PostAdapter.class, true, true);
        // Loads the first page at once: onRefresh resets the offset to 0 and calls load(0).
        onRefresh();
    }

    @Override
    void load(int start) {
        // For example, a second page after 20 rows arrives as start 20, which asks for posts 21 to
        // 40.
        mPresenter.getBookDetailDiscussionList(bookId, "updated", start, LIMIT);
    }

    @Override
    public void showBookDetailDiscussionList(List<DiscussionList.PostsBean> postsBeanList, boolean ok) {
        // The ok flag is ignored because the presenter calls this only when ok is true. showPage
        // clears the list on a refresh and stops paging when the page is shorter than LIMIT.
        showPage(postsBeanList);
    }

    public static class PostAdapter extends RecyclerArrayAdapter<DiscussionList.PostsBean> {

        public PostAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder<DiscussionList.PostsBean>(parent, R.layout.item_old_text) {
                @Override
                public void setData(DiscussionList.PostsBean item) {
                    // Each row is one formatted line: old_post_row filled with the post's title
                    // and its comment count.
                    holder.setText(R.id.tvOldText, mContext.getString(R.string.old_post_row,
                            item.title, item.commentCount));
                }
            };
        }
    }
}
