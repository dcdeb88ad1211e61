/*
 * Shows a book's chapter list with the chosen chapter's title and body. configViews wires up the
 * list and asks the presenter for the contents. showBookToc fills mChapters and the adapter in the
 * same order, so a row's position is its chapter index, and then opens chapter 0. readChapter
 * sends a chapter's link with its index. The index comes back either in showChapterRead, which
 * reports experience once per index, or in netError, which names the chapter that failed.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseActivity;
import com.zentazo.xy.bean.BookMixAToc;
import com.zentazo.xy.bean.ChapterRead;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.ui.contract.BookReadOldContract;
import com.zentazo.xy.ui.presenter.BookReadOldPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * The old reader: a book's table of contents (the old call) as a list, and the text of the chapter
 * tapped in it, the first one at the start. The reading experience is reported once per chapter
 * read; a chapter that does not load (e.g. a refused VIP chapter) says so in place of the text.
 */
public class ReadOldActivity extends BaseActivity implements BookReadOldContract.View {

    /**
     * Extra key for the book id: startActivity writes it and initDatas reads it back.
     */
    public static final String INTENT_BOOK_ID = "bookId";

    @Inject
    BookReadOldPresenter mPresenter;

    private ListView mLvToc;
    private TextView mTvTitle;
    private TextView mTvContent;
    private ArrayAdapter<String> mTocAdapter;

    private String bookId;
    /**
     * Keeps the same order as the rows of mTocAdapter, so a tapped position indexes straight into
     * it.
     */
    private final List<BookMixAToc.mixToc.Chapters> mChapters = new ArrayList<>();
    /** chapters (by index) whose reading experience was reported */
    private final Set<Integer> mExpReported = new HashSet<>();

    public static void startActivity(Context context, String bookId) {
        context.startActivity(new Intent(context, ReadOldActivity.class).putExtra(INTENT_BOOK_ID, bookId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_old;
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
        mCommonToolbar.setNavigationIcon(R.drawable.line);
        mCommonToolbar.setTitle(R.string.old_read_title);
    }

    @Override
    public void initDatas() {
        bookId = getIntent().getStringExtra(INTENT_BOOK_ID);
    }

    @Override
    public void configViews() {
        mLvToc = (ListView) findViewById(R.id.lvOldToc);
        mTvTitle = (TextView) findViewById(R.id.tvOldTitle);
        mTvContent = (TextView) findViewById(R.id.tvOldContent);
        mTocAdapter = new ArrayAdapter<>(this, R.layout.item_old_text, R.id.tvOldText, new ArrayList<String>());
        mLvToc.setAdapter(mTocAdapter);
        mLvToc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                readChapter(position);
            }
        });
        // Attached before the contents request goes out; onDestroy detaches it again.
        mPresenter.attachView(this);
        mPresenter.getBookMixAToc(bookId, "chapters");
    }

    private void readChapter(int index) {
        // The index travels with the request so the reply can say which chapter it belongs to. It
        // must lie within mChapters, or get throws.
        mPresenter.getChapterRead(mChapters.get(index).link, index);
    }

    @Override
    public void showBookToc(List<BookMixAToc.mixToc.Chapters> chapters) {
        // Both lists are cleared before they are refilled, so a second contents reply replaces the
        // first rather than doubling the rows.
        mChapters.clear();
        mChapters.addAll(chapters);
        mTocAdapter.clear();
        for (BookMixAToc.mixToc.Chapters chapter : chapters) {
            mTocAdapter.add(chapter.title);
        }
        // An empty contents list opens nothing, since get(0) would throw on it.
        if (!mChapters.isEmpty()) {
            readChapter(0);
        }
    }

    @Override
    public void showChapterRead(ChapterRead.Chapter chapterRead, int chapterIndex) {
        mTvTitle.setText(chapterRead.title);
        mTvContent.setText(chapterRead.body);
        // Set.add returns true only the first time an index is seen, so reading chapter 3, then 5,
        // then 3 again reports twice, not three times. bookId must parse as an int, or parseInt
        // throws NumberFormatException.
        if (mExpReported.add(chapterIndex)) {
            mPresenter.addExp(Integer.parseInt(bookId));
        }
    }

    @Override
    public void netError(int chap) {
        // chap must be a valid index into mChapters. The message shows it one-based, so chap 0
        // reads as chapter 1.
        mTvTitle.setText(mChapters.get(chap).title);
        mTvContent.setText(getString(R.string.old_chapter_failed, chap + 1));
    }

    @Override
    public void showError(BaseResp resp) {
        // Both error forms put the contents-failure text in the body and leave the title as it
        // was.
        showError();
    }

    @Override
    public void showError() {
        mTvContent.setText(R.string.old_toc_failed);
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
