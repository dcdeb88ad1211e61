/*
 * Drives the reader's shelf screens under Robolectric against the shared test backend. Books reach
 * the shelf through the CollectionsManager singleton in several ways: added directly, tapped from
 * the recommendations, picked from a scanned local text file, or uploaded over Wi-Fi. Each test
 * then reads the shelf back through the screen's list or through the manager. Screens are checked
 * by their rendered text via texts, and the activities or services they start are popped from the
 * shadow's started queues. The last test swaps in the shadows from AppStart so the main tabs'
 * screens can be opened and their start-up services seen.
 */
package com.zentazo.xy.ui;

import static com.zentazo.xy.TestHelper.click;
import static com.zentazo.xy.TestHelper.idleUntil;
import static com.zentazo.xy.TestHelper.texts;
import static com.zentazo.xy.TestHelper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.zentazo.xy.AppStart;
import com.zentazo.xy.R;
import com.zentazo.xy.TestHelper;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.manager.CollectionsManager;
import com.zentazo.xy.service.DownloadBookOldService;
import com.zentazo.xy.service.DownloadBookService;
import com.zentazo.xy.ui.activity.BookShelfActivity;
import com.zentazo.xy.ui.activity.CheckInActivity;
import com.zentazo.xy.ui.activity.MainTabActivity;
import com.zentazo.xy.ui.activity.ReadActivity;
import com.zentazo.xy.ui.activity.ScanLocalBookActivity;
import com.zentazo.xy.ui.activity.WifiBookActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The bookshelf tab, local and Wi-Fi books, and the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class ReaderShelfTest {

    /**
     * Two-chapter text used both on disk and in the Wi-Fi upload; the reader test expects each
     * heading as a chapter title, with the single line after it as that chapter's content.
     */
    private static final String TXT = "第1章 开始\n山脚下有一座小屋。\n第2章 继续\n屋里住着一位老人。\n";

    /**
     * Runs once before any test in the class, so every screen here loads its data from the same
     * backend.
     */
    @BeforeClass
    public static void backend() {
        TestHelper.backend();
    }

    /**
     * The shelf and the local-book scan screen both keep their rows in a RecyclerView with the id
     * easy_recycler.
     */
    private static RecyclerView list(android.app.Activity a) {
        return (RecyclerView) a.findViewById(R.id.easy_recycler);
    }

    /**
     * Builds a shelf book via ReaderBookTest.book and sets the last chapter its shelf row shows,
     * so a test can put a book on the shelf behind what the backend reports.
     */
    private static ChannelResp.ChannelBook book(String id, String title, String lastChapter) {
        ChannelResp.ChannelBook book = ReaderBookTest.book(id, title);
        book.lastChapter = lastChapter;
        return book;
    }

    @Test
    public void shelfListsNewestReadFirstSyncsNewChaptersAndOpensTheReaderAndCheckIn() {
        CollectionsManager.getInstance().add(book("101", "雾港灯塔", "第2章 夜行")); // one chapter behind
        CollectionsManager.getInstance().add(book("103", "北境巡山人", "第3章 回声"));
        // setupActivity runs create, start and resume, so the shelf has begun loading its rows
        // before the wait below.
        BookShelfActivity a = Robolectric.setupActivity(BookShelfActivity.class);
        // Rows are bound asynchronously; idleUntil keeps idling the app until both rows exist.
        idleUntil(() -> list(a).getChildCount() == 2);
        // Each row reads as title then last chapter, and 103, added after 101, is listed first.
        assertEquals("北境巡山人\n第3章 回声\n雾港灯塔\n第2章 夜行\n", texts(list(a)));

        a.onRefresh(); // pull to refresh
        // After the sync, book 101's last chapter becomes 第3章 回声 and its row gains the 更新 mark,
        // while 103, already current, is unchanged.
        idleUntil(() -> texts(list(a)).equals("北境巡山人\n第3章 回声\n雾港灯塔\n第3章 回声\n更新\n"));

        // The second row is still book 101, so the reader must be started with that book's bean
        // under INTENT_BEAN.
        click(list(a).getChildAt(1));
        // getNextStartedActivity removes the intent it returns, so the later call sees only what
        // the toolbar action starts.
        Intent read = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("101", ((ChannelResp.ChannelBook) read.getSerializableExtra(ReadActivity.INTENT_BEAN)).id);

        Toolbar toolbar = (Toolbar) a.findViewById(R.id.common_toolbar);
        // performIdentifierAction returns true only if the check-in menu item exists and was
        // handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_checkin, 0));
        assertEquals(CheckInActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyShelfShowsRecommendationsAndATapPutsOneOnTheShelf() {
        // No book is added in this test, so the tip is visible at once and the list fills with six
        // recommended books from the backend.
        BookShelfActivity a = Robolectric.setupActivity(BookShelfActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvRecommendTip).getVisibility());
        // Waits on the adapter's item count, which counts all six once they arrive whether or not
        // each row is bound yet.
        idleUntil(() -> list(a).getAdapter().getItemCount() == 6);
        // The first recommendation's title is kept to match it against the shelf after the tap.
        String first = ((TextView) list(a).getChildAt(0).findViewById(R.id.tvShelfTitle)).getText().toString();

        // Tapping a recommendation puts it on the shelf: the list then shows just that one book
        // and the tip is hidden.
        click(list(a).getChildAt(0));
        idleUntil(() -> list(a).getChildCount() == 1);
        assertEquals(View.GONE, a.findViewById(R.id.tvRecommendTip).getVisibility());
        List<ChannelResp.ChannelBook> shelf = CollectionsManager.getInstance().getCollectionListBySort();
        assertEquals(1, shelf.size());
        assertEquals(first, shelf.get(0).post_title);
    }

    @Test
    public void localTxtIsFoundPutOnTheShelfAndReadByChapters() throws IOException {
        // The scan screen is expected to find the file in the Books folder of external storage;
        // mkdirs makes sure the folder exists first.
        File dir = new File(Environment.getExternalStorageDirectory(), "Books");
        dir.mkdirs();
        // Written as UTF-8 so the Chinese headings read back unchanged; the title shelved below is
        // the file name without .txt.
        Files.write(new File(dir, "山居.txt").toPath(), TXT.getBytes(StandardCharsets.UTF_8));
        ScanLocalBookActivity scan = Robolectric.setupActivity(ScanLocalBookActivity.class);
        // Only the first row's file name is checked, since the row text goes on after the newline.
        idleUntil(() -> texts(list(scan)).startsWith("山居.txt\n"));

        // Tapping a scanned file shelves it; get(0) reads the first collection entry, the only one
        // this test adds.
        click(list(scan).getChildAt(0));
        ChannelResp.ChannelBook local = CollectionsManager.getInstance().getCollectionList().get(0);
        assertEquals("山居", local.post_title);
        assertTrue(local.isFromSD);

        BookShelfActivity shelf = Robolectric.setupActivity(BookShelfActivity.class);
        idleUntil(() -> list(shelf).getChildCount() == 1);
        click(list(shelf).getChildAt(0));
        // The reader is built from the intent the shelf started, so it gets exactly the extras the
        // shelf passed.
        ReadActivity read = Robolectric.buildActivity(ReadActivity.class, shadowOf(shelf).getNextStartedActivity()).setup().get();
        assertEquals("第1章 开始", text(read, R.id.tvChapterTitle));
        assertEquals("山脚下有一座小屋。", text(read, R.id.tvContent));
        // tvNext moves the reader on to the second chapter of the file.
        click(read.findViewById(R.id.tvNext));
        assertEquals("第2章 继续", text(read, R.id.tvChapterTitle));
        assertEquals("屋里住着一位老人。", text(read, R.id.tvContent));
    }

    @Test
    public void wifiUploadLandsOnTheShelfWhileTheScreenIsOpen() throws IOException {
        // Setting HOST_PROPERTY to loopback lets this test reach the screen's server; the port is
        // not fixed and is read back from the address the screen shows.
        System.setProperty(WifiBookActivity.HOST_PROPERTY, "127.0.0.1");
        ActivityController<WifiBookActivity> c = Robolectric.buildActivity(WifiBookActivity.class).setup();
        String address = text(c.get(), R.id.tvWifiAddress);
        // The address is passed as the message so a mismatch shows what the screen actually
        // displayed.
        assertTrue(address, address.matches("http://127\\.0\\.0\\.1:\\d+/"));

        // The multipart/form-data body is built by hand: a boundary line, part headers naming the
        // field file and the file 远方.txt, a blank line, the text, then the closing boundary ending
        // in two hyphens.
        String boundary = "----xyBoundary";
        HttpURLConnection http = (HttpURLConnection) new URL(address + "upload").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // Closing the stream completes the body; getResponseCode then waits for the server's
        // status line.
        try (OutputStream out = http.getOutputStream()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"远方.txt\"\r\n"
                    + "Content-Type: text/plain\r\n\r\n" + TXT + "\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        // The status text changes on the main thread, so the loop idles until it names the
        // received file.
        idleUntil(() -> "已收到：远方.txt".equals(text(c.get(), R.id.tvWifiStatus)));
        ChannelResp.ChannelBook book = CollectionsManager.getInstance().getCollectionList().get(0);
        assertEquals("远方", book.post_title);
        // The stored file holds exactly the uploaded text, with the multipart framing removed.
        assertEquals(TXT, new String(Files.readAllBytes(new File(book.path).toPath()), StandardCharsets.UTF_8));

        c.pause().stop().destroy(); // the server stops with the screen
        // Any IOException while connecting or reading counts as the server being gone; a
        // successful read fails the test.
        try {
            new URL(address).openConnection().getInputStream();
            throw new AssertionError("server still running");
        } catch (IOException expected) {
        }
    }

    /**
     * Robolectric's TabHost shadow keeps the tab specs and runs the change listener but hosts no
     * activities; each tab's screen is opened here from its tab's intent.
     */
    @Test
    @Config(shadows = {AppStart.RealTabHost.class, AppStart.RealTabSpec.class, AppStart.RealTabActivity.class,
            AppStart.RealActivityGroup.class, AppStart.TabScreens.class})
    public void mainTabsSwitchWithTheirTitleColoursOpenTheirScreensAndStartTheDownloads() {
        // With these shadows the real TabHost code runs, so setupActivity builds all three tabs,
        // their indicators and their screens.
        MainTabActivity a = Robolectric.setupActivity(MainTabActivity.class);
        TabHost tabs = a.getTabHost();
        // Both colours are read from resources, so the assertions hold whatever values the theme
        // gives them.
        int pressed = a.getResources().getColor(R.color.main_tab_title_pressed);
        int normal = a.getResources().getColor(R.color.main_tab_title_normal);
        assertEquals("书架 书城 我的", title(tabs, 0).getText() + " " + title(tabs, 1).getText() + " " + title(tabs, 2).getText());
        String[] shown = {"签到", "分类", "帮助和反馈"}; // a text of the shelf, the bookshop, the user centre
        // For each tab: once selected, its title turns pressed, the next tab's title (index 2
        // wraps to 0) stays normal, and the current view shows that screen's text.
        for (int i = 0; i < 3; i++) {
            tabs.setCurrentTab(i);
            assertEquals(pressed, title(tabs, i).getCurrentTextColor());
            assertEquals(normal, title(tabs, (i + 1) % 3).getCurrentTextColor());
            assertTrue(texts(tabs.getCurrentView()).contains(shown[i] + "\n"));
        }

        // The two download services are checked in the order they were started:
        // DownloadBookService first, then DownloadBookOldService.
        assertEquals(DownloadBookService.class.getName(), shadowOf((android.app.Activity) a).getNextStartedService().getComponent().getClassName());
        assertEquals(DownloadBookOldService.class.getName(), shadowOf((android.app.Activity) a).getNextStartedService().getComponent().getClassName());
    }

    /**
     * Returns the ivTabTitle TextView inside the i-th tab indicator, whose text and colour the tab
     * test checks.
     */
    private static TextView title(TabHost tabs, int i) {
        return (TextView) tabs.getTabWidget().getChildTabViewAt(i).findViewById(R.id.ivTabTitle);
    }
}
