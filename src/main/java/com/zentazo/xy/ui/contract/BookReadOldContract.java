/*
 * Older reader contract, keeping only URL-based chapter loading, the mixed table of contents and
 * experience adding. The view gets each result, or a netError, together with the chapter index
 * that was requested.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.BookMixAToc;
import com.zentazo.xy.bean.ChapterRead;

import java.util.List;

public interface BookReadOldContract {

    interface View extends BaseContract.BaseView {

        void showChapterRead(ChapterRead.Chapter chapterRead, int chapterIndex);

        void showBookToc(List<BookMixAToc.mixToc.Chapters> chapters);

        void netError(int chap);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getChapterRead(String url, int chapterIndex);

        void getBookMixAToc(String bookId, String viewChapters);

        void addExp(int bookId);
    }
}
