/*
 * Bookshelf screen contract covering table-of-contents loads, a recommendation list, login, shelf
 * sync and user info. The view has two table-of-contents callbacks, each keyed by book id:
 * showBookTocOld takes the mixed table of contents that matches getBookMixAToc, and showBookToc
 * takes a chapter list. loginSuccess and syncBookShelfCompleted signal completion without data.
 */
package com.zentazo.xy.ui.contract;

import com.zentazo.xy.base.BaseContract;
import com.zentazo.xy.bean.BookMixAToc;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.bean.user.ChapterListResp;
import com.zentazo.xy.bean.user.UserinfoResp;

import java.util.List;

public interface BookShelfContract {

    interface View extends BaseContract.BaseView {

        void showBookTocOld(String collBookId, List<BookMixAToc.mixToc.Chapters> bookMixArToc);

        void showBookToc(String bookId, List<ChapterListResp.Chapter> chapters);

        void showRecommendList(List<ChannelResp.ChannelBook> recommendBooks);

        void loginSuccess();

        void syncBookShelfCompleted();

        void showUserInfo(UserinfoResp info);
    }


    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getBookMixAToc(String collBookId, String viewChapters);

        void getRecommendList();

        void login(String account, String password,String token);

        void syncBookShelf();

        void getUserInfo();
    }
}
