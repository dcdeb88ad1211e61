/*
 * The bookshelf tab: loadShelf fills the list from CollectionsManager, sorted, or switches to
 * recommendation mode when the shelf is empty and asks the presenter for recommended books. The
 * showingRecommend flag decides what a tap does and whether a recommendation result is still
 * wanted. Pull to refresh asks the presenter to sync; its table-of-contents callbacks store a new
 * newest chapter with an update time, and completion reloads the list. Shelf changes made here or
 * in BookDetailActivity arrive as RefreshCollectionListEvent, which reloads the shelf.
 */
package com.zentazo.xy.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseRVActivity;
import com.zentazo.xy.bean.BookMixAToc;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.support.RefreshCollectionListEvent;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.bean.user.ChapterListResp;
import com.zentazo.xy.bean.user.UserinfoResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.manager.CollectionsManager;
import com.zentazo.xy.ui.contract.BookShelfContract;
import com.zentazo.xy.ui.easyadapter.BookShelfAdapter;
import com.zentazo.xy.ui.presenter.BookShelfActivityPresenter;
import com.zentazo.xy.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 书架 (first main tab): the collected books, newest read first; a tap reads the book. Pull to
 * refresh syncs each book's newest chapter. An empty shelf shows recommended books, a tap puts one
 * on the shelf. The toolbar's 签到 opens CheckInActivity.
 */
public class BookShelfActivity extends BaseRVActivity<ChannelResp.ChannelBook> implements BookShelfContract.View {

    @Inject
    BookShelfActivityPresenter mPresenter;

    @Bind(R.id.tvRecommendTip)
    TextView mTvRecommendTip;

    /** True while the list holds recommendations (the shelf is empty). */
    private boolean showingRecommend;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookshelf;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
        // The toolbar carries the shelf title and a menu whose check-in item is the only one
        // handled.
        mCommonToolbar.setTitle(R.string.main_tab_1);
        mCommonToolbar.inflateMenu(R.menu.menu_bookshelf);
        mCommonToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_checkin) {
                    CheckInActivity.startActivity(BookShelfActivity.this);
                    return true;
                }
                // Any other item is left unhandled.
                return false;
            }
        });
    }

    @Override
    public void initDatas() {
        // Registered here and unregistered in onDestroy, so shelf changes made elsewhere reload
        // this list while the activity lives.
        EventBus.getDefault().register(this);
    }

    @Override
    public void configViews() {
        initAdapter(BookShelfAdapter.class, true, false);
        mPresenter.attachView(this);
        // The first fill comes straight from local storage, not from the presenter.
        loadShelf();
    }

    private void loadShelf() {
        List<ChannelResp.ChannelBook> books = CollectionsManager.getInstance().getCollectionListBySort();
        // An empty shelf switches the list into recommendation mode.
        showingRecommend = books.isEmpty();
        mTvRecommendTip.setVisibility(showingRecommend ? View.VISIBLE : View.GONE);
        mAdapter.clear();
        if (showingRecommend) {
            // The list is shown empty at once; recommendations fill it when showRecommendList
            // arrives.
            mAdapter.notifyDataSetChanged();
            mPresenter.getRecommendList();
        } else {
            mAdapter.addAll(books);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCollectionList(RefreshCollectionListEvent event) {
        // Runs on the main thread because it touches the adapter and views.
        loadShelf();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // With nothing to sync, the spinner is stopped and the shelf is reloaded, which asks for
        // recommendations again.
        if (CollectionsManager.getInstance().getCollectionList().isEmpty()) {
            mRecyclerView.setRefreshing(false);
            loadShelf();
        } else {
            mPresenter.syncBookShelf();
        }
    }

    @Override
    public void onItemClick(int position) {
        ChannelResp.ChannelBook book = mAdapter.getItem(position);
        if (showingRecommend) {
            // The add is followed by the event, and this activity's own subscriber reloads the
            // list, which leaves recommendation mode.
            CollectionsManager.getInstance().add(book);
            ToastUtils.showToast(getString(R.string.bookshelf_added));
            EventBus.getDefault().post(new RefreshCollectionListEvent());
        } else {
            // Reading the book clears its update mark.
            CollectionsManager.getInstance().setLastChapterAndLatelyUpdate(book.id, book.lastChapter, "");
            ReadActivity.startActivity(this, book);
        }
    }

    /**
     * A book's chapter list from the sync: a newest chapter other than the one stored is an update.
     */
    @Override
    public void showBookToc(String bookId, List<ChapterListResp.Chapter> chapters) {
        // The last entry is taken as the newest chapter; an empty list changes nothing.
        if (!chapters.isEmpty()) {
            updateLastChapter(bookId, chapters.get(chapters.size() - 1).title);
        }
    }

    /**
     * The same from the old table of contents.
     */
    @Override
    public void showBookTocOld(String collBookId, List<BookMixAToc.mixToc.Chapters> bookMixArToc) {
        if (!bookMixArToc.isEmpty()) {
            updateLastChapter(collBookId, bookMixArToc.get(bookMixArToc.size() - 1).title);
        }
        // Unlike showBookToc, this path reloads the list itself.
        loadShelf();
    }

    private void updateLastChapter(String bookId, String last) {
        for (ChannelResp.ChannelBook book : CollectionsManager.getInstance().getCollectionList()) {
            // Only a changed title is written: stored "A" and newest "B" gives "B" with the
            // current time, while an equal title leaves the update time alone.
            if (book.id.equals(bookId) && !last.equals(book.lastChapter)) {
                CollectionsManager.getInstance().setLastChapterAndLatelyUpdate(bookId, last,
                        new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
            }
        }
    }

    @Override
    public void syncBookShelfCompleted() {
        // Sync is over: the spinner stops and the list is rebuilt from storage, showing any new
        // update times.
        mRecyclerView.setRefreshing(false);
        loadShelf();
    }

    @Override
    public void showRecommendList(List<ChannelResp.ChannelBook> recommendBooks) {
        // A result that arrives after the shelf gained a book is dropped, so it never replaces the
        // user's books.
        if (showingRecommend) {
            mAdapter.clear();
            mAdapter.addAll(recommendBooks);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loginSuccess() {
    }

    @Override
    public void showUserInfo(UserinfoResp info) {
    }

    @Override
    public void showError(BaseResp resp) {
        // A failed call also stops the spinner; a null response shows no toast.
        mRecyclerView.setRefreshing(false);
        if (resp != null) {
            ToastUtils.showToast(resp.msg);
        }
    }

    @Override
    public void showError() {
        // A failure without a response goes to the base class's error display.
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The presenter is detached after unregistering, so neither events nor results reach this
        // view afterwards.
        mPresenter.detachView();
    }
}
