/*
 * Exercises book detail, the online reader and DownloadBookService against the backend that
 * TestHelper.backend() starts once before the tests. read opens ReadActivity on a ChannelBook
 * built by book with only an id and a title. The tests click next and previous, wait for the shown
 * chapter title and text, and check CacheManager for what was or was not cached. Exp is read from
 * the backend store and purchases go through AccountUserCentreTest's helpers. Cancelling the
 * download service after each test keeps one test's downloads out of the next.
 */
package com.zentazo.xy.ui;

import static com.zentazo.xy.TestHelper.click;
import static com.zentazo.xy.TestHelper.idleUntil;
import static com.zentazo.xy.TestHelper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zentazo.xy.R;
import com.zentazo.xy.TestHelper;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.manager.CacheManager;
import com.zentazo.xy.manager.CollectionsManager;
import com.zentazo.xy.service.DownloadBookService;
import com.zentazo.xy.stub.Store;
import com.zentazo.xy.ui.activity.BookDetailActivity;
import com.zentazo.xy.ui.activity.ReadActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** Book detail, the reader (online chapters, VIP refusal) and the chapter download service. */
@RunWith(RobolectricTestRunner.class)
public class ReaderBookTest {

    @BeforeClass
    public static void backend() {
        // Starts the backend once before any test of this class runs.
        TestHelper.backend();
    }

    @After
    public void stopDownloads() {
        // Cancels any download a test started, so it does not carry into the next test.
        DownloadBookService.cancel();
    }

    static ReadActivity read(ChannelResp.ChannelBook book) {
        // The book is passed as a serializable extra under INTENT_BEAN, and setup() takes the
        // activity to resumed so it starts loading.
        return Robolectric.buildActivity(ReadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class)
                        .putExtra(ReadActivity.INTENT_BEAN, book)).setup().get();
    }

    static ChannelResp.ChannelBook book(String id, String title) {
        // Only id and post_title are set; everything else in the ChannelBook is left at its
        // default.
        ChannelResp.ChannelBook book = new ChannelResp.ChannelBook();
        book.id = id;
        book.post_title = title;
        return book;
    }

    @Test
    public void detailShowsTheBookAddsAndRemovesItFromTheShelfAndStartsReading() {
        BookDetailActivity a = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class)
                        .putExtra(BookDetailActivity.INTENT_BOOK_ID, "102")).setup().get();
        // Details load after the screen opens, so the wait is on the title before the other fields
        // are checked.
        idleUntil(() -> "青石镇手记".equals(text(a, R.id.tvBookTitle)));
        assertEquals("作者：周墨白", text(a, R.id.tvAuthor));
        assertEquals("分类：悬疑", text(a, R.id.tvCategory));
        assertEquals("最新：第3章 回声", text(a, R.id.tvLastChapter));
        // Book 102 holds a VIP chapter, and its VIP marker is expected to be visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvVip).getVisibility());
        assertTrue(text(a, R.id.tvExcerpt).length() > 0);
        assertEquals("加入书架", text(a, R.id.btnCollect));

        // Each click switches both the shelf and the button text before click returns, since the
        // asserts follow with no wait.
        click(a.findViewById(R.id.btnCollect));
        assertTrue(CollectionsManager.getInstance().isCollected("102"));
        assertEquals("移出书架", text(a, R.id.btnCollect));
        click(a.findViewById(R.id.btnCollect));
        assertFalse(CollectionsManager.getInstance().isCollected("102"));
        assertEquals("加入书架", text(a, R.id.btnCollect));

        click(a.findViewById(R.id.btnRead));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", ((ChannelResp.ChannelBook) next.getSerializableExtra(ReadActivity.INTENT_BEAN)).id);
        // No assertion follows; the test fails here only if writing the intent to a parcel throws.
        android.os.Parcel parcel = android.os.Parcel.obtain(); // as the system passes it on, cover (more) included
        next.writeToParcel(parcel, 0);
        parcel.recycle();
    }

    @Test
    public void readsChapterOneThenNextReportsExpOncePerChapterAndReopensThere() {
        // The returned mobile is kept so the user's exp can be looked up in the store later.
        String mobile = TestHelper.login();
        ReadActivity a = read(book("101", "雾港灯塔"));
        idleUntil(() -> text(a, R.id.tvContent).startsWith("那年冬天"));
        assertEquals("第1章 初来", text(a, R.id.tvChapterTitle));

        click(a.findViewById(R.id.tvNext));
        idleUntil(() -> "第2章 夜行".equals(text(a, R.id.tvChapterTitle)) && text(a, R.id.tvContent).length() > 0);
        click(a.findViewById(R.id.tvPrev)); // chapter 1 again, from the cache: no second exp
        // Checked with no wait, which holds only if the cached chapter is shown during the click.
        assertTrue(text(a, R.id.tvContent).startsWith("那年冬天"));
        click(a.findViewById(R.id.tvNext));
        Store store = TestHelper.backend().store();
        // Exp must reach 20 with chapters 1 and 2 read and chapter 1 reopened without counting a
        // second time.
        idleUntil(() -> {
            synchronized (store) {
                return store.userByMobile(mobile).exp == 20;
            }
        });

        // A new reader on the same book opens at chapter 2, the last chapter reached above.
        ReadActivity again = read(book("101", "雾港灯塔"));
        idleUntil(() -> "第2章 夜行".equals(text(again, R.id.tvChapterTitle)));
    }

    @Test
    public void vipChapterShowsTheServersRefusalNotTheText() {
        TestHelper.login();
        ReadActivity a = read(book("102", "青石镇手记"));
        idleUntil(() -> text(a, R.id.tvContent).length() > 0);
        // Two next clicks, each waited out, take the reader to chapter 3.
        click(a.findViewById(R.id.tvNext));
        idleUntil(() -> text(a, R.id.tvContent).length() > 0);
        click(a.findViewById(R.id.tvNext));
        idleUntil(() -> "本章为VIP章节，开通VIP会员后即可阅读".equals(text(a, R.id.tvContent)));
        assertEquals("第3章 回声", text(a, R.id.tvChapterTitle));
        // The refusal text is shown in place of the chapter, and nothing is cached for chapter 3.
        assertNull(CacheManager.getInstance().getChapterFile("102", 10203));
    }

    @Test
    public void vipChapterTextIsNeverCachedSoANonVipAccountIsRefusedItLater() {
        String vip = TestHelper.login();
        // 20 coins let this account buy, and buyOrder is expected to return code 1 before the
        // download starts.
        AccountUserCentreTest.giveCoin(vip, 20);
        assertEquals(1, AccountUserCentreTest.api().buyOrder(1, 1, 3).toBlocking().first().code);
        ChannelResp.ChannelBook b = book("102", "青石镇手记");
        CollectionsManager.getInstance().add(b);
        Robolectric.buildService(DownloadBookService.class).create().startCommand(0, 1);
        // The test waits for the thread named DownloadBookService to finish, because chapter 3 is
        // expected never to appear in the cache and so cannot be waited for.
        idleUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "DownloadBookService".equals(t.getName())));
        assertTrue(CacheManager.getInstance().getChapterFile("102", 10202).length() > 0);
        assertNull(CacheManager.getInstance().getChapterFile("102", 10203));

        ReadActivity a = read(b); // the VIP user reads chapter 3 from the server
        idleUntil(() -> text(a, R.id.tvContent).length() > 0);
        click(a.findViewById(R.id.tvNext));
        click(a.findViewById(R.id.tvNext));
        idleUntil(() -> "第3章 回声".equals(text(a, R.id.tvChapterTitle)) && text(a, R.id.tvContent).length() > 0);
        // The VIP account gets the real chapter text, and that text is still not written to the
        // cache.
        assertFalse(text(a, R.id.tvContent).startsWith("本章为VIP章节"));
        assertNull(CacheManager.getInstance().getChapterFile("102", 10203));

        TestHelper.login(); // another account, not VIP, on the same device reopens chapter 3
        ReadActivity again = read(b);
        // Chapter 3 is not cached, so this account's reader must ask the server, which refuses it.
        idleUntil(() -> "本章为VIP章节，开通VIP会员后即可阅读".equals(text(again, R.id.tvContent)));
    }

    @Test
    public void downloadServiceFillsTheCacheThatTheReaderReadsFirst() {
        ChannelResp.ChannelBook b = book("103", "北境巡山人");
        CollectionsManager.getInstance().add(b);
        ServiceController<DownloadBookService> service = Robolectric.buildService(DownloadBookService.class).create().startCommand(0, 1);
        // The wait is on the last chapter, 10303; chapter 1 is then checked to hold text too.
        idleUntil(() -> CacheManager.getInstance().getChapterFile("103", 10303) != null);
        assertTrue(CacheManager.getInstance().getChapterFile("103", 10301).length() > 0);
        service.destroy();

        // the reader takes chapter 1 from the cache
        CacheManager.getInstance().saveChapterFile("103", 10301, "缓存里的第一章");
        // Chapter 1's cache was just overwritten with the test's own text, so seeing that text on
        // screen shows the reader took the cache before the network.
        ReadActivity a = read(b);
        idleUntil(() -> "缓存里的第一章".equals(text(a, R.id.tvContent)));
    }
}
