/*
 * Reader screen contract. The presenter loads chapter text from a URL, a book's mixed table of
 * contents, a chapter list or a single chapter's info, and it adds experience for a book. The view
 * gets each result tagged with the chapter index that was requested, and netError reports a failed
 * load for that chapter.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.BookMixAToc;
import com.zentazo.xy.bean.ChapterRead;
import com.zentazo.xy.bean.user.ChapterInfoResp;
import com.zentazo.xy.bean.user.ChapterListResp;

import java.util.List;

public interface BookReadContract {

    interface View extends BaseContract.BaseView {

        void showChapterRead(ChapterRead.Chapter chapterRead, int chapterIndex);

        void showBookToc(List<BookMixAToc.mixToc.Chapters> chapters);

        void showChapterList(List<ChapterListResp.Chapter> chapters);

        void showChapterInfo(ChapterInfoResp chapter,int chap);

        void netError(int chap);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getChapterRead(String url, int chapterIndex);

        void getBookMixAToc(String bookId, String viewChapters);

        void getChapterList(String bookId);

        /**
         * Here bookId is an int, while getChapterList takes it as a String.
         */
        void getChapterInfo(int bookId,String chapterId);

        void addExp(int bookId);
    }
}
