/*
 * Shows one book fetched by id through BookDetailPresenter and lets the user put it on the shelf,
 * take it off, or open it in ReadActivity. The id arrives in the intent, the presenter is attached
 * and asked for the book in configViews, and its reply comes back through showBookInfo. Both
 * buttons stay disabled until that reply has stored the book, which both click handlers use. A
 * shelf change is posted as a RefreshCollectionListEvent so BookShelfActivity reloads its list.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseActivity;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.support.RefreshCollectionListEvent;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.manager.CollectionsManager;
import com.zentazo.xy.manager.SettingManager;
import com.zentazo.xy.ui.contract.BookDetailContract;
import com.zentazo.xy.ui.presenter.BookDetailPresenter;
import com.zentazo.xy.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * 书籍详情: cover, title, writer, category, excerpt, newest chapter, VIP mark; add to / remove from
 * the shelf, start reading.
 */
public class BookDetailActivity extends BaseActivity implements BookDetailContract.View {

    /**
     * Intent extra key for the book id; startActivity below is the only place shown that sets it.
     */
    public static final String INTENT_BOOK_ID = "bookId";

    @Inject
    BookDetailPresenter mPresenter;

    @Bind(R.id.ivBookCover)
    ImageView mIvBookCover;
    @Bind(R.id.tvBookTitle)
    TextView mTvBookTitle;
    @Bind(R.id.tvAuthor)
    TextView mTvAuthor;
    @Bind(R.id.tvCategory)
    TextView mTvCategory;
    @Bind(R.id.tvLastChapter)
    TextView mTvLastChapter;
    @Bind(R.id.tvVip)
    TextView mTvVip;
    @Bind(R.id.tvExcerpt)
    TextView mTvExcerpt;
    @Bind(R.id.btnCollect)
    TextView mBtnCollect;
    @Bind(R.id.btnRead)
    TextView mBtnRead;

    private String bookId;
    private ChannelResp.ChannelBook book;

    public static void startActivity(Context context, String bookId) {
        context.startActivity(new Intent(context, BookDetailActivity.class)
                .putExtra(INTENT_BOOK_ID, bookId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_detail;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the book component over the app component and injects mPresenter; this must
        // happen before configViews uses the presenter.
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle(R.string.book_detail_title);
        mCommonToolbar.setNavigationIcon(R.drawable.line);
    }

    @Override
    public void initDatas() {
        // Null if the extra is missing; it is passed to the presenter as it is.
        bookId = getIntent().getStringExtra(INTENT_BOOK_ID);
    }

    @Override
    public void configViews() {
        // Nothing can be collected or read until the book has loaded.
        mBtnCollect.setEnabled(false);
        mBtnRead.setEnabled(false);
        // The view is attached before the request so the presenter has somewhere to deliver the
        // result.
        mPresenter.attachView(this);
        mPresenter.getBookInfo(bookId);
    }

    @Override
    public void showBookInfo(ChannelResp.ChannelBook data) {
        // The book is stored before the buttons are enabled, so onClickCollect and onClickRead
        // never see a null book.
        book = data;
        mTvBookTitle.setText(data.post_title);
        mTvAuthor.setText(getString(R.string.book_detail_author, data.writer));
        // An empty or null category becomes "", so the label never reads "null"; the last chapter
        // line below does the same.
        mTvCategory.setText(getString(R.string.book_detail_category, TextUtils.isEmpty(data.category) ? "" : data.category));
        mTvLastChapter.setText(getString(R.string.book_detail_last_chapter, TextUtils.isEmpty(data.lastChapter) ? "" : data.lastChapter));
        // Only is_vip equal to 1 shows the VIP mark; any other value hides it without reserving
        // space.
        mTvVip.setVisibility(data.is_vip == 1 ? View.VISIBLE : View.GONE);
        mTvExcerpt.setText(data.post_excerpt);
        // With the no-cover setting on, no image is loaded and the cover view keeps what the
        // layout gives it.
        if (!SettingManager.getInstance().isNoneCover()) {
            Glide.with(mContext).load(data.img).placeholder(R.drawable.cover_default).into(mIvBookCover);
        }
        mBtnCollect.setEnabled(true);
        mBtnRead.setEnabled(true);
        refreshCollectButton();
    }

    /**
     * The label follows the shelf's current state, so it must be called after every add or remove.
     */
    private void refreshCollectButton() {
        mBtnCollect.setText(CollectionsManager.getInstance().isCollected(book.id)
                ? R.string.book_detail_remove_shelf : R.string.book_detail_add_shelf);
    }

    @OnClick(R.id.btnCollect)
    public void onClickCollect() {
        // Acts as a toggle on the shelf state, and only adding shows a toast.
        if (CollectionsManager.getInstance().isCollected(book.id)) {
            CollectionsManager.getInstance().remove(book.id);
        } else {
            CollectionsManager.getInstance().add(book);
            ToastUtils.showToast(getString(R.string.bookshelf_added));
        }
        refreshCollectButton();
        // BookShelfActivity subscribes to this event and reloads its list.
        EventBus.getDefault().post(new RefreshCollectionListEvent());
    }

    @OnClick(R.id.btnRead)
    public void onClickRead() {
        ReadActivity.startActivity(this, book);
    }

    @Override
    public void showError(BaseResp resp) {
        // A null response shows nothing.
        if (resp != null) {
            ToastUtils.showToast(resp.msg);
        }
    }

    @Override
    public void showError() {
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached after the base class is destroyed, so no result is delivered
        // to this view afterwards.
        mPresenter.detachView();
    }
}
