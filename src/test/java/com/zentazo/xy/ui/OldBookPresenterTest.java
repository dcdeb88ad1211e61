/*
 * Drives each older presenter against the backend that TestHelper.backend() starts, giving it a
 * view built by recorder that fills the calls map with each view method's arguments under that
 * method's name. A test calls a presenter method, then arrived waits through idleUntil until the
 * named view call appears and returns its arguments for the asserts. State outside the presenters,
 * such as the logged-in user, the token and the CollectionsManager shelf, is set through
 * TestHelper.login and shelve. The download test then compares what DownloadBookOldService left in
 * CacheManager with what the API returns.
 */
package com.zentazo.xy.ui;

import static com.zentazo.xy.TestHelper.idleUntil;
import static com.zentazo.xy.TestHelper.recorder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.zentazo.xy.ReaderApplication;
import com.zentazo.xy.TestHelper;
import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.bean.BookListDetail;
import com.zentazo.xy.bean.BookListTags;
import com.zentazo.xy.bean.BookLists;
import com.zentazo.xy.bean.BookMixAToc;
import com.zentazo.xy.bean.BooksByCats;
import com.zentazo.xy.bean.CategoryList;
import com.zentazo.xy.bean.CategoryListLv2;
import com.zentazo.xy.bean.ChapterRead;
import com.zentazo.xy.bean.Recommend;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.manager.CacheManager;
import com.zentazo.xy.manager.CollectionsManager;
import com.zentazo.xy.manager.UserManager;
import com.zentazo.xy.service.DownloadBookOldService;
import com.zentazo.xy.ui.contract.BookReadContract;
import com.zentazo.xy.ui.contract.MainContract;
import com.zentazo.xy.ui.contract.RecommendContract;
import com.zentazo.xy.ui.contract.SubCategoryActivityContract;
import com.zentazo.xy.ui.contract.SubCategoryFragmentContract;
import com.zentazo.xy.ui.contract.SubjectBookListContract;
import com.zentazo.xy.ui.contract.SubjectBookListDetailContract;
import com.zentazo.xy.ui.contract.SubjectFragmentContract;
import com.zentazo.xy.ui.contract.TopCategoryListContract;
import com.zentazo.xy.ui.presenter.BookReadPresenter;
import com.zentazo.xy.ui.presenter.MainActivityPresenter;
import com.zentazo.xy.ui.presenter.RecommendPresenter;
import com.zentazo.xy.ui.presenter.SubCategoryActivityPresenter;
import com.zentazo.xy.ui.presenter.SubCategoryFragmentPresenter;
import com.zentazo.xy.ui.presenter.SubjectBookListDetailPresenter;
import com.zentazo.xy.ui.presenter.SubjectBookListPresenter;
import com.zentazo.xy.ui.presenter.SubjectFragmentPresenter;
import com.zentazo.xy.ui.presenter.TopCategoryListPresenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The older book presenters (login and old shelf sync, recommendations, categories by reader
 * group, book lists), the reader's old calls and the old download service, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OldBookPresenterTest {

    static {
        // Runs once when the class is loaded, so the backend is started before any test builds a
        // presenter on api().
        TestHelper.backend();
    }

    /**
     * JUnit makes a new instance for each test, so a view call recorded in one test can never
     * satisfy arrived in another.
     */
    private final Map<String, Object[]> calls = new HashMap<>();

    @After
    public void stopDownloads() {
        // Runs after every test so a download started by one test is cancelled before the next
        // begins.
        DownloadBookOldService.cancel();
    }

    static BookApi api() {
        // Presenters get the BookApi held by the running application's component, and the download
        // test also calls it directly to fetch the server's chapter body for comparison.
        return ReaderApplication.getsInstance().getAppComponent().getReaderApi();
    }

    private Object[] arrived(String method) {
        // Returns whatever the recorder stored under that method name once idleUntil sees the key
        // in calls.
        idleUntil(() -> calls.containsKey(method));
        return calls.get(method);
    }

    static ChannelResp.ChannelBook shelve(String id) {
        ChannelResp.ChannelBook book = new ChannelResp.ChannelBook();
        book.id = id;
        // Set to "old" so that a sync writing the server's latest chapter title shows up as a
        // changed field.
        book.lastChapter = "old";
        // Goes onto the shared CollectionsManager shelf, which the sync and download tests then
        // act on.
        CollectionsManager.getInstance().add(book);
        return book;
    }

    @Test
    public void mainLogsInStoringTheTokenAndSyncWritesEachShelfBooksLastChapter() {
        String mobile = TestHelper.login();
        String before = UserManager.getInstance().getToken();
        MainActivityPresenter p = new MainActivityPresenter(api());
        p.attachView(recorder(MainContract.View.class, calls));
        // An empty first argument with a wrong password must reach showError with the server's
        // BaseResp, whose msg is the wrong phone-or-password text.
        p.login("", mobile, "wrong");
        assertEquals("手机号或密码错误", ((BaseResp) arrived("showError")[0]).msg);
        p.login("", mobile, TestHelper.PASSWORD);
        arrived("loginSuccess");
        // A changed token shows the presenter stored the token from the good login, not only that
        // it called loginSuccess.
        assertNotEquals(before, UserManager.getInstance().getToken());

        shelve("104");
        // After syncBookShelfCompleted, the shelved book's "old" lastChapter must hold the
        // server's latest chapter title and its updated field must be filled in.
        p.syncBookShelf();
        arrived("syncBookShelfCompleted");
        ChannelResp.ChannelBook synced = CollectionsManager.getInstance().getCollectionList().get(0);
        assertEquals("第3章 回声", synced.lastChapter);
        assertEquals("2024-04-22 09:30:00", synced.updated);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void recommendListsTheMostReadRecommendedBooks() {
        RecommendPresenter p = new RecommendPresenter(RuntimeEnvironment.getApplication(), api());
        p.attachView(recorder(RecommendContract.View.class, calls));
        p.getRecommendList();
        List<Recommend.RecommendBooks> books = (List<Recommend.RecommendBooks>) arrived("showRecommendList")[0];
        // All six recommended books come back, with 雾港灯塔 ahead of 山村小学, and each carries its
        // latest chapter title.
        assertEquals(6, books.size());
        assertEquals("雾港灯塔", books.get(0).title);
        assertEquals("山村小学", books.get(1).title);
        assertEquals("第3章 回声", books.get(0).lastChapter);
    }

    @Test
    public void topCategoryListCountsEachReaderGroupsBooksPerCategory() {
        TopCategoryListPresenter p = new TopCategoryListPresenter(api());
        p.attachView(recorder(TopCategoryListContract.View.class, calls));
        p.getCategoryList();
        CategoryList list = (CategoryList) arrived("showCategoryList")[0];
        List<String> female = new ArrayList<>();
        // Each female category is flattened to name plus book count, so 都市 with 2 books becomes
        // "都市2"; the list order is checked as well.
        for (CategoryList.MaleBean c : list.female) female.add(c.name + c.bookCount);
        assertEquals(List.of("都市2", "言情3"), female);
        assertEquals(3, list.male.size());
        assertEquals("纪实", list.press.get(0).name);
        assertEquals(11, list.press.get(0).bookCount);
    }

    @Test
    public void subCategoryActivityListsEachGroupsCategoriesWithTheirMinors() {
        SubCategoryActivityPresenter p = new SubCategoryActivityPresenter(api());
        p.attachView(recorder(SubCategoryActivityContract.View.class, calls));
        p.getCategoryListLv2();
        CategoryListLv2 list = (CategoryListLv2) arrived("showCategoryList")[0];
        List<String> female = new ArrayList<>();
        // The minors list is appended through its toString, so 言情 with minors 精选 and 推荐 reads
        // "言情[精选, 推荐]".
        for (CategoryListLv2.MaleBean c : list.female) female.add(c.major + c.mins);
        assertEquals(List.of("都市[精选]", "言情[精选, 推荐]"), female);
    }

    @Test
    public void subCategoryFragmentListsACategorysBooksOfOneMinorBestRatedFirst() {
        SubCategoryFragmentPresenter p = new SubCategoryFragmentPresenter(api());
        p.attachView(recorder(SubCategoryFragmentContract.View.class, calls));
        // Asks for the male group's 奇幻 books under minor 推荐, sorted by reputation, from offset 0
        // and taking up to 10.
        p.getCategoryList("male", "reputation", "奇幻", "推荐", 0, 10);
        Object[] shown = arrived("showCategoryList");
        List<String> titles = new ArrayList<>();
        for (ChannelResp.ChannelBook b : ((BooksByCats) shown[0]).books) titles.add(b.post_title);
        assertEquals(List.of("铁轨尽头的城", "雾港灯塔"), titles);
        // The second argument of showCategoryList is expected to be true for this request from
        // offset 0.
        assertEquals(true, shown[1]);
    }

    @Test
    public void subjectBookListShowsOnlyTheTagsSomeListCarries() {
        SubjectBookListPresenter p = new SubjectBookListPresenter(api());
        p.attachView(recorder(SubjectBookListContract.View.class, calls));
        p.getBookListTags();
        List<String> groups = new ArrayList<>();
        for (BookListTags.DataBean g : ((BookListTags) arrived("showBookListTags")[0]).data) groups.add(g.name + g.tags);
        // Each tag group prints as its name plus its tag list, and exactly two groups are
        // expected.
        assertEquals(List.of("风格[温暖, 烧脑, 治愈, 冒险]", "篇幅[长篇]"), groups);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void subjectFragmentListsAGroupsBookListsNewestFirst() {
        SubjectFragmentPresenter p = new SubjectFragmentPresenter(api());
        p.attachView(recorder(SubjectFragmentContract.View.class, calls));
        // Requests all female-group book lists sorted by created, from 0 up to 10, with an empty
        // last argument.
        p.getBookLists("all", "created", 0, 10, "female", "");
        Object[] shown = arrived("showBookList");
        List<String> lists = new ArrayList<>();
        for (BookLists.BookListsBean l : (List<BookLists.BookListsBean>) shown[0]) lists.add(l.title + l.bookCount);
        assertEquals(List.of("治愈系女生书单3", "睡前小暖书2"), lists);
        assertEquals(true, shown[1]);
    }

    @Test
    public void subjectBookListDetailShowsTheListsBooksWithTheirComments() {
        SubjectBookListDetailPresenter p = new SubjectBookListDetailPresenter(api());
        p.attachView(recorder(SubjectBookListDetailContract.View.class, calls));
        p.getBookListDetail("l2");
        BookListDetail detail = (BookListDetail) arrived("showBookListDetail")[0];
        assertEquals("治愈系女生书单", detail.bookList.title);
        List<String> books = new ArrayList<>();
        // Each book title is joined to its comment with a full-width colon, matching the expected
        // strings.
        for (BookListDetail.BookListBean.BooksBean b : detail.bookList.books) books.add(b.book.title + "：" + b.comment);
        assertEquals(List.of("栀子花开的夏天：夏天的栀子花", "晚风与你：晚风很温柔", "落雪的信：雪里的信"), books);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void readersOldCallsGiveTheTocAndAChapterButRefuseAVipChapter() {
        // A user is logged in first, yet the third chapter is still refused to this account.
        TestHelper.login();
        BookReadPresenter p = new BookReadPresenter(RuntimeEnvironment.getApplication(), api());
        p.attachView(recorder(BookReadContract.View.class, calls));
        p.getBookMixAToc("102", "chapters");
        List<BookMixAToc.mixToc.Chapters> toc = (List<BookMixAToc.mixToc.Chapters>) arrived("showBookToc")[0];
        assertEquals(3, toc.size());
        // Index 2 is the third TOC entry; its refusal arrives as netError carrying that same index
        // 2 rather than as chapter content.
        p.getChapterRead(toc.get(2).link, 2);
        assertEquals(2, arrived("netError")[0]);
        // Index 1 succeeds, and showChapterRead passes back the chapter together with the index 1
        // that was asked for.
        p.getChapterRead(toc.get(1).link, 1);
        Object[] shown = arrived("showChapterRead");
        assertEquals("第2章 夜行", ((ChapterRead.Chapter) shown[0]).title);
        assertEquals(1, shown[1]);
    }

    @Test
    public void oldDownloadServiceCachesTheShelfsChaptersButNotARefusedVipOne() {
        shelve("106");
        // Starts the old download service by hand with flags 0 and start id 1, while book 106 is
        // on the shelf.
        Robolectric.buildService(DownloadBookOldService.class).create().startCommand(0, 1);
        // The wait is on 10602 and not on 10603 because 10603 is expected never to be cached, so a
        // wait on it would never be met.
        idleUntil(() -> CacheManager.getInstance().getChapterFile("106", 10602) != null);
        // The cached text must equal the body that the same API returns when fetched synchronously
        // through toBlocking().single().
        assertEquals(api().getChapterRead("10601").toBlocking().single().chapter.body,
                CacheManager.getInstance().getChapterFile("106", 10601));
        assertNull(CacheManager.getInstance().getChapterFile("106", 10603));
    }
}
