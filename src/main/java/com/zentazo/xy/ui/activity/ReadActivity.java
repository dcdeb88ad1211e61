/*
 * Shows a book one chapter at a time. initDatas reads the book from the intent and, for a
 * collected book, updates its reading time; configViews wires the table of contents and either
 * splits the local file or asks the presenter for the chapter list. showChapterList fills the
 * contents and opens the bookmarked chapter, and openChapter is the single path used by previous,
 * next and contents taps, saving the bookmark and fetching the text. showChapterInfo and netError
 * are keyed by chapter id and change the text only when that chapter is still the current one.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseActivity;
import com.zentazo.xy.bean.BookMixAToc;
import com.zentazo.xy.bean.ChapterRead;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.support.BookMark;
import com.zentazo.xy.bean.support.RefreshCollectionListEvent;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.bean.user.ChapterInfoResp;
import com.zentazo.xy.bean.user.ChapterListResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.manager.CacheManager;
import com.zentazo.xy.manager.CollectionsManager;
import com.zentazo.xy.ui.contract.BookReadContract;
import com.zentazo.xy.ui.presenter.BookReadPresenter;
import com.zentazo.xy.utils.SharedPreferencesUtil;
import com.zentazo.xy.utils.ToastUtils;
import com.zentazo.xy.utils.TxtBookUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * 阅读: one chapter at a time (title and text), previous / next chapter, a table of contents, and
 * the last chapter read kept as a BookMark per book. Online chapters come from the download cache
 * first (free chapters only), then from the server; a shelf book from the SD card (isFromSD) is read from its file.
 */
public class ReadActivity extends BaseActivity implements BookReadContract.View {

    /**
     * Extra key for the Serializable ChannelBook; startActivity puts it and initDatas reads it
     * back.
     */
    public static final String INTENT_BEAN = "recommendBooksBean";

    /**
     * Prefix of the preferences key; the book id is appended, so book id 42 gives bookMark_42.
     */
    private static final String BOOK_MARK_KEY = "bookMark_";

    @Inject
    BookReadPresenter mPresenter;

    @Bind(R.id.svContent)
    ScrollView mSvContent;
    @Bind(R.id.tvChapterTitle)
    TextView mTvChapterTitle;
    @Bind(R.id.tvContent)
    TextView mTvContent;
    @Bind(R.id.lvToc)
    ListView mLvToc;

    private ChannelResp.ChannelBook book;
    private List<ChapterListResp.Chapter> mChapterList = new ArrayList<>();
    /** The texts of a local book's chapters, in the order of mChapterList. */
    private List<String> mLocalTexts;
    /**
     * -1 until a chapter is opened; previous, next, the contents selection and the late-answer
     * checks all guard on it.
     */
    private int currentChapter = -1;
    /** The chapters whose experience was already reported while this screen is open. */
    private Set<Integer> expReported = new HashSet<>();

    public static void startActivity(Context context, ChannelResp.ChannelBook book) {
        context.startActivity(new Intent(context, ReadActivity.class)
                .putExtra(INTENT_BEAN, book));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read;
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
    }

    @Override
    public void initDatas() {
        // Precondition: the intent carries the book under INTENT_BEAN, as startActivity sets it;
        // everything below dereferences book.
        book = (ChannelResp.ChannelBook) getIntent().getSerializableExtra(INTENT_BEAN);
        mCommonToolbar.setTitle(book.post_title);
        // Only a collected book gets its recent-reading time set and a RefreshCollectionListEvent
        // posted on the default EventBus.
        if (CollectionsManager.getInstance().isCollected(book.id)) {
            CollectionsManager.getInstance().setRecentReadingTime(book.id);
            EventBus.getDefault().post(new RefreshCollectionListEvent());
        }
    }

    @Override
    public void configViews() {
        mLvToc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The contents are hidden before opening so the chosen chapter's text is visible;
                // the position maps straight to mChapterList because the titles are built in the
                // same order.
                mLvToc.setVisibility(View.GONE);
                openChapter(position);
            }
        });
        // The view is attached before getChapterList is requested.
        mPresenter.attachView(this);
        if (book.isFromSD) {
            readLocalBook();
        } else {
            mPresenter.getChapterList(book.id);
        }
    }

    /**
     * Splits the local file into chapters; they are shown like a chapter list from the server.
     */
    private void readLocalBook() {
        // Each part is a title and text pair; ids count from 1, so the third part becomes id 3
        // while its text sits at mLocalTexts index 2.
        List<ChapterListResp.Chapter> chapters = new ArrayList<>();
        mLocalTexts = new ArrayList<>();
        try {
            List<String[]> parts = TxtBookUtils.readChapters(new File(book.path));
            for (int i = 0; i < parts.size(); i++) {
                ChapterListResp.Chapter chapter = new ChapterListResp.Chapter();
                chapter.id = i + 1;
                chapter.title = parts.get(i)[0];
                chapters.add(chapter);
                mLocalTexts.add(parts.get(i)[1]);
            }
        } catch (IOException e) {
            // No chapter list is set on a read error, so mChapterList stays empty and previous and
            // next only show their first- or last-chapter toasts.
            mTvContent.setText(R.string.read_load_failed);
            return;
        }
        showChapterList(chapters);
    }

    @Override
    public void showChapterList(List<ChapterListResp.Chapter> chapters) {
        // Positions used later by openChapter, the contents and the bookmark all index this list.
        mChapterList = chapters;
        List<String> titles = new ArrayList<>();
        for (ChapterListResp.Chapter chapter : chapters) {
            titles.add(chapter.title);
        }
        mLvToc.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // With no chapters the contents are empty, nothing opens and currentChapter stays -1.
        if (chapters.isEmpty()) {
            return;
        }
        BookMark mark = getBookMark();
        // A bookmark past the end falls back to chapter 0: with 10 chapters a mark of 12 opens 0,
        // while a mark of 3 opens 3.
        openChapter(mark != null && mark.chapter < chapters.size() ? mark.chapter : 0);
    }

    /**
     * Shows the chapter at this position of the list: a local book's text, or the cached text, or
     * asks the server for it.
     */
    private void openChapter(int position) {
        // Set before any request, so a later showChapterInfo can tell whether its answer is still
        // wanted.
        currentChapter = position;
        ChapterListResp.Chapter chapter = mChapterList.get(position);
        mTvChapterTitle.setText(chapter.title);
        mSvContent.scrollTo(0, 0);
        // The bookmark is saved on opening, not on finishing, so leaving mid-chapter reopens that
        // chapter next time.
        saveBookMark(position, chapter.title);
        // Local chapters use no cache or server and report no experience.
        if (book.isFromSD) {
            showText(mLocalTexts.get(position));
            return;
        }
        // Only non-VIP chapters are ever saved to this cache; a hit is shown at once and counts
        // for experience like a server answer.
        String cached = CacheManager.getInstance().getChapterFile(book.id, chapter.id);
        if (cached != null) {
            showText(cached);
            reportExp(chapter.id);
        } else {
            // Clears the previous chapter's text while the request is out; book.id must be a
            // decimal integer string or parseInt throws NumberFormatException.
            mTvContent.setText("");
            mPresenter.getChapterInfo(Integer.parseInt(book.id), String.valueOf(chapter.id));
        }
    }

    private void showText(String text) {
        mTvContent.setText(text);
    }

    /**
     * Reading experience is reported once per online chapter read.
     */
    private void reportExp(int chapterId) {
        // Set.add returns false for a repeated id, so reading chapters 5, 6 and then 5 again
        // reports twice, not three times.
        if (expReported.add(chapterId)) {
            mPresenter.addExp(Integer.parseInt(book.id));
        }
    }

    @Override
    public void showChapterInfo(ChapterInfoResp chapter, int chap) {
        // A VIP chapter's text is never cached, so every read of it asks the server.
        if (chapter.data.is_vip != 1) {
            // Cached under the requested id chap, not under an id taken from the response.
            CacheManager.getInstance().saveChapterFile(book.id, chap, chapter.data.content);
        }
        // A late answer for a chapter the reader has already left is only cached.
        if (currentChapter >= 0 && mChapterList.get(currentChapter).id == chap) {
            showText(chapter.data.content);
            reportExp(chap);
        }
    }

    @Override
    public void netError(int chap) {
        // Same current-chapter check as showChapterInfo, so an error for a chapter already left
        // changes nothing.
        if (currentChapter >= 0 && mChapterList.get(currentChapter).id == chap) {
            mTvContent.setText(R.string.read_load_failed);
        }
    }

    @OnClick(R.id.tvPrev)
    public void onClickPrev() {
        // Both 0 and the unset -1 mean there is no previous chapter.
        if (currentChapter <= 0) {
            ToastUtils.showToast(getString(R.string.read_first_chapter));
        } else {
            openChapter(currentChapter - 1);
        }
    }

    @OnClick(R.id.tvNext)
    public void onClickNext() {
        // With 10 chapters the last index is 9, so next is refused at 9; the -1 check covers an
        // unset chapter, including an empty list where size() - 1 is also -1.
        if (currentChapter < 0 || currentChapter >= mChapterList.size() - 1) {
            ToastUtils.showToast(getString(R.string.read_last_chapter));
        } else {
            openChapter(currentChapter + 1);
        }
    }

    @OnClick(R.id.tvToc)
    public void onClickToc() {
        if (mLvToc.getVisibility() == View.VISIBLE) {
            mLvToc.setVisibility(View.GONE);
        } else {
            mLvToc.setVisibility(View.VISIBLE);
            if (currentChapter >= 0) {
                // Scrolls the contents to the chapter being read.
                mLvToc.setSelection(currentChapter);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes open contents; only a back with the contents hidden reaches the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mLvToc.getVisibility() == View.VISIBLE) {
            mLvToc.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private BookMark getBookMark() {
        // No stored mark gives null, and showChapterList then opens chapter 0.
        String json = SharedPreferencesUtil.getInstance().getString(BOOK_MARK_KEY + book.id, null);
        return json == null ? null : new Gson().fromJson(json, BookMark.class);
    }

    private void saveBookMark(int chapter, String title) {
        // Only the list position and title are stored, so the mark is meaningful only while the
        // chapter list keeps its order.
        BookMark mark = new BookMark();
        mark.chapter = chapter;
        mark.title = title;
        SharedPreferencesUtil.getInstance().putString(BOOK_MARK_KEY + book.id, new Gson().toJson(mark));
    }

    @Override
    public void showChapterRead(ChapterRead.Chapter chapterRead, int chapterIndex) {
    }

    @Override
    public void showBookToc(List<BookMixAToc.mixToc.Chapters> chapters) {
    }

    /**
     * The server refused (e.g. a VIP chapter for a non-VIP user): its msg takes the text's place.
     */
    @Override
    public void showError(BaseResp resp) {
        // A null response leaves the current text as it is.
        if (resp != null) {
            mTvContent.setText(resp.msg);
            ToastUtils.showToast(resp.msg);
        }
    }

    @Override
    public void showError() {
        // Unlike showChapterInfo, not checked against the current chapter, so it replaces whatever
        // text is shown.
        mTvContent.setText(R.string.read_load_failed);
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter attached in configViews.
        mPresenter.detachView();
    }
}
