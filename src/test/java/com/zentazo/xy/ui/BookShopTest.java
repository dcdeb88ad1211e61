/*
 * Tests the bookshop tab, the channel pages inside it, a channel opened by id, the free screen and
 * the rankings against the backend's store. The expected text is built from the store's data and
 * compared with what the screens show, read through TestHelper.texts and titles. Navigation is
 * checked through the queue of started screens, whose entries each check removes. The static
 * helpers here are also imported by BookShopListsTest, so they serve both classes.
 */
package com.zentazo.xy.ui;

import static com.zentazo.xy.TestHelper.click;
import static com.zentazo.xy.TestHelper.idleUntil;
import static com.zentazo.xy.TestHelper.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zentazo.xy.R;
import com.zentazo.xy.TestHelper;
import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.stub.Store;
import com.zentazo.xy.ui.activity.BookDetailActivity;
import com.zentazo.xy.ui.activity.BookList2Activity;
import com.zentazo.xy.ui.activity.BookShopActivity;
import com.zentazo.xy.ui.activity.CategoryActivity;
import com.zentazo.xy.ui.activity.ChannelActivity;
import com.zentazo.xy.ui.activity.FreeActivity;
import com.zentazo.xy.ui.activity.RankActivity;
import com.zentazo.xy.ui.activity.ScanLocalBookActivity;
import com.zentazo.xy.ui.activity.SearchBookActivity;
import com.zentazo.xy.ui.activity.TopActivity;
import com.zentazo.xy.ui.activity.UserInfoActivity;
import com.zentazo.xy.ui.activity.WebViewActivity;
import com.zentazo.xy.ui.activity.WifiBookActivity;
import com.zentazo.xy.ui.fragment.ChannelFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The bookshop tab with its channel pages, a channel by id, and the rankings. */
@RunWith(RobolectricTestRunner.class)
public class BookShopTest {

    @BeforeClass
    public static void backend() {
        TestHelper.backend();
    }

    /** The screen the activity started last (and forgets it). */
    static Intent started(Activity a) {
        // getNextStartedActivity removes what it returns, so calls after a tap see only later
        // screens, and it yields null once nothing more was started.
        return shadowOf(a).getNextStartedActivity();
    }

    static String opened(Activity a) {
        return started(a).getComponent().getClassName();
    }

    /** The list inside an EasyRecyclerView. */
    static RecyclerView list(View root) {
        // Two lookups: the view with id recyclerview, then the RecyclerView with id easy_recycler
        // inside it.
        return root.findViewById(R.id.recyclerview).findViewById(R.id.easy_recycler);
    }

    static void tapRow(RecyclerView rv, int adapterPosition) {
        // Scrolling and idling first lay the row out, so its view holder exists when it is looked
        // up for the click.
        rv.scrollToPosition(adapterPosition);
        TestHelper.idle();
        click(rv.findViewHolderForAdapterPosition(adapterPosition).itemView);
    }

    /** The shown book titles (R.id.book_title) under root, one per line. */
    static String titles(View root) {
        StringBuilder sb = new StringBuilder();
        // Only a shown view counts, so hidden title views are skipped; the walk is depth first, so
        // titles come out in the order of the view hierarchy.
        if (root.isShown() && root.getId() == R.id.book_title) {
            sb.append(((android.widget.TextView) root).getText()).append('\n');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) sb.append(titles(((ViewGroup) root).getChildAt(i)));
        }
        return sb.toString();
    }

    static String title(Activity a) {
        // String.valueOf turns a null title into the text "null" instead of throwing.
        return String.valueOf(((Toolbar) a.findViewById(R.id.common_toolbar)).getTitle());
    }

    static Store store() {
        return TestHelper.backend().store();
    }

    static Store.Book book(String title) {
        // Returns the first book with that title; none found fails the test with the missing title
        // in the message.
        for (Store.Book b : store().data.books) if (b.title.equals(title)) return b;
        throw new AssertionError("no book " + title);
    }

    @Test
    public void bookShopShowsTheChannelTabsAndOpensSearchAndCategoriesAndLeavesOnDoubleBack() {
        StringBuilder names = new StringBuilder();
        // Each channel name is followed by a newline to match the text read from the tab
        // indicator.
        for (Store.Channel c : store().data.channels) names.append(c.name).append('\n'); // 男生 女生 出版
        BookShopActivity a = Robolectric.setupActivity(BookShopActivity.class);
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
        idleUntil(() -> pager.getAdapter().getCount() == store().data.channels.size());
        assertEquals(names.toString(), texts(a.findViewById(R.id.magic_indicator)));

        click(a.findViewById(R.id.toSearch));
        Intent search = started(a);
        assertEquals(SearchBookActivity.class.getName(), search.getComponent().getClassName());
        // Search opens with an empty query.
        assertEquals("", search.getStringExtra(SearchBookActivity.INTENT_QUERY));
        click(a.findViewById(R.id.toCategory));
        assertEquals(CategoryActivity.class.getName(), opened(a));

        // The first back shows a toast and keeps the screen open; the second one finishes it.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void offlineBookShopShowsTheErrorOnceAndAsksAgainWhenResumed() {
        // No backend answers at this address, so every request fails; the finally block calls
        // TestHelper.backend again whatever the test's outcome.
        System.setProperty(BookApi.BASE_URL_PROPERTY, "http://127.0.0.1:1/"); // nothing listens there
        try {
            org.robolectric.android.controller.ActivityController<BookShopActivity> c =
                    Robolectric.buildActivity(BookShopActivity.class).setup();
            // The failure shows exactly one toast; pausing and resuming asks again, which gives
            // exactly a second one.
            idleUntil(() -> ShadowToast.shownToastCount() == 1);
            assertEquals("请求失败，请重试", ShadowToast.getTextOfLatestToast());
            c.pause().resume();
            idleUntil(() -> ShadowToast.shownToastCount() == 2);
        } finally {
            TestHelper.backend();
        }
    }

    @Test
    public void channelPageShowsItsSectionsAndOpensWhatEachOneNames() {
        Store.Channel ch = store().channel("1");
        BookShopActivity a = Robolectric.setupActivity(BookShopActivity.class);
        // Waits for the first group's tag name, so the groups have been bound along with the
        // sections before them.
        idleUntil(() -> channel(a, "1") != null && channel(a, "1").getView() != null
                && texts(channel(a, "1").getView()).contains(ch.groups.get(0).tag_name));
        View page = channel(a, "1").getView();
        String shown = texts(page);
        // banner tip, icons, five buttons, big buttons with their desc, book groups with their books
        StringBuilder icons = new StringBuilder();
        for (Store.Icon i : ch.icons) icons.append(i.name).append('\n');
        // Expected start: first slide title, every icon name, five button labels, then the first
        // top's title and desc; shown is passed as the message so a failure prints the text.
        assertTrue(shown, shown.startsWith(ch.slides.get(0).title + "\n" + icons + "精选\n推荐\n出版\n免费\nVIP\n"
                + ch.tops.get(0).title + "\n" + ch.tops.get(0).desc + "\n"));
        Store.Book grouped = store().book(ch.groups.get(0).books.get(0));
        assertTrue(shown, shown.contains(ch.groups.get(0).tag_name + "\n" + grouped.title + "\n" + grouped.writer + "\n"));

        RecyclerView iconRow = (RecyclerView) page.findViewById(R.id.rvIcon);
        // The first icon opens BookList2Activity with that icon's id as category_id and channel 1
        // as cid.
        click(iconRow.findViewHolderForAdapterPosition(0).itemView);
        Intent list = started(a);
        assertEquals(BookList2Activity.class.getName(), list.getComponent().getClassName());
        assertEquals(ch.icons.get(0).id, list.getIntExtra("category_id", 0));
        assertEquals(1, list.getIntExtra("cid", 0));
        click(page.findViewById(R.id.button_5));
        assertEquals(5, started(a).getIntExtra("category_id", 0));
        click(page.findViewById(R.id.big_button_4));
        Intent top = started(a);
        assertEquals(TopActivity.class.getName(), top.getComponent().getClassName());
        assertEquals(4, top.getIntExtra("type", 0));

        // each slide opens what its action_k names: book, top (rankings), web, channel
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner_guide_content)).getChildAt(0);
        java.util.Map<String, String> targets = new java.util.HashMap<>();
        targets.put("book", BookDetailActivity.class.getName());
        targets.put("top", RankActivity.class.getName());
        targets.put("web", WebViewActivity.class.getName());
        targets.put("channel", ChannelActivity.class.getName());
        java.util.Set<String> kinds = new java.util.HashSet<>();
        for (int i = 0; i < ch.slides.size(); i++) {
            banner.setCurrentItem(i, false);
            TestHelper.idle();
            assertTrue(texts(page).startsWith(ch.slides.get(i).title + "\n"));
            for (int c = 0; c < banner.getChildCount(); c++) {
                // The visible slide is the child whose left edge equals the pager's scroll offset;
                // only that child is clicked.
                if (banner.getChildAt(c).getLeft() == banner.getScrollX()) click(banner.getChildAt(c));
            }
            Store.Slide s = ch.slides.get(i);
            Intent slide = started(a);
            assertEquals(targets.get(s.action_k), slide.getComponent().getClassName());
            if (s.action_k.equals("book")) assertEquals(s.action_v, slide.getStringExtra(BookDetailActivity.INTENT_BOOK_ID));
            if (s.action_k.equals("channel")) assertEquals(s.action_v, slide.getStringExtra(ChannelActivity.BUNDLE_CHANNEL));
            kinds.add(s.action_k);
        }
        // All four kinds must occur among the channel's slides, so a store lacking any one of them
        // fails here.
        assertEquals(targets.keySet(), kinds);

        // Position 0 is the list's header, so position 1 is its first book.
        tapRow(list(page), 1); // the first book of the list, under the header
        String firstTitle = titles(list(page).findViewHolderForAdapterPosition(1).itemView);
        Intent detail = started(a);
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        // titles ends each title with a newline, so one is appended to the store's title before
        // comparing.
        assertEquals(firstTitle, store().book(detail.getStringExtra(BookDetailActivity.INTENT_BOOK_ID)).title + "\n");
    }

    static ChannelFragment channel(BookShopActivity a, String id) {
        // Before the channel list arrives there may be no fragments, and getFragments then returns
        // null.
        if (a.getSupportFragmentManager().getFragments() == null) return null; // none before the channel list arrives
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // A channel page is matched by the channel id in its arguments.
            if (f instanceof ChannelFragment && id.equals(f.getArguments().getString(ChannelFragment.BUNDLE_CHANNEL))) {
                return (ChannelFragment) f;
            }
        }
        return null;
    }

    @Test
    public void channelActivityShowsTheChannelsGroupsAndItsFourButtonsOpenTheirScreens() {
        Store.Group group = store().channel("2").groups.get(0);
        // The screen is created, started and resumed without being made visible; visible is called
        // only after the reply has filled the list.
        org.robolectric.android.controller.ActivityController<ChannelActivity> c = Robolectric.buildActivity(ChannelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class)
                        .putExtra(ChannelActivity.BUNDLE_CHANNEL, "2")
                        .putExtra(ChannelActivity.BUNDLE_CHANNEL_NAME, "女生")).create().start().resume();
        // the reply arrives before the list has laid out (and bound) its header
        idleUntil(() -> list(c.get().getWindow().getDecorView()).getAdapter().getItemCount() > 1);
        Activity a = c.visible().get();
        assertEquals("女生", title(a));
        idleUntil(() -> texts(a.findViewById(R.id.recyclerview)).contains(group.tag_name));
        String shown = texts(a.findViewById(R.id.recyclerview));
        assertTrue(shown, shown.startsWith(store().channel("2").slides.get(0).title + "\n"));
        StringBuilder books = new StringBuilder(group.tag_name + "\n");
        // The expected block is the group's tag name followed by each of its books' title and
        // writer, one per line.
        for (String id : group.books) books.append(store().book(id).title).append('\n').append(store().book(id).writer).append('\n');
        assertTrue(shown, shown.contains(books));

        String[] targets = {RankActivity.class.getName(), UserInfoActivity.class.getName(),
                ScanLocalBookActivity.class.getName(), WifiBookActivity.class.getName()};
        int[] buttons = {R.id.big_button_1, R.id.big_button_2, R.id.big_button_3, R.id.big_button_4};
        // Each of the four big buttons opens the screen at the same index in targets.
        for (int i = 0; i < 4; i++) {
            click(a.findViewById(buttons[i]));
            assertEquals(targets[i], opened(a));
        }
    }

    @Test
    public void freeChannelOpensUnderItsTitle() {
        assertEquals("免费", title(Robolectric.setupActivity(FreeActivity.class)));
    }

    @Test
    public void rankingsListTheirBooksInRankOrderAndABookOpensItsDetail() {
        RankActivity a = Robolectric.setupActivity(RankActivity.class);
        assertEquals("排行榜", title(a));
        RecyclerView ranks = (RecyclerView) a.findViewById(R.id.rvRank);
        View books = a.findViewById(R.id.recyclerview);
        // Waits until book titles are shown before reading the ranks and the list.
        idleUntil(() -> !titles(books).isEmpty());
        assertEquals("人气榜\n好评榜\n新书榜\n字数榜\n", texts(ranks));
        // The first rank, the most read list, is selected when the screen opens.
        assertTrue(ranks.findViewHolderForAdapterPosition(0).itemView.isSelected());
        String[] hot = titles(books).split("\n"); // most read first
        assertTrue(hot.length >= 3);
        // Each shown book has at least the hot value of the one after it.
        for (int i = 1; i < hot.length; i++) assertTrue(book(hot[i - 1]).hot >= book(hot[i]).hot);

        click(ranks.findViewHolderForAdapterPosition(1).itemView); // 好评榜: best rated first
        // Waits until the first shown title changes, which holds only when the best rated book
        // differs from the most read one.
        idleUntil(() -> !titles(books).startsWith(hot[0] + "\n"));
        assertTrue(ranks.findViewHolderForAdapterPosition(1).itemView.isSelected());
        String[] rated = titles(books).split("\n");
        for (int i = 1; i < rated.length; i++) assertTrue(book(rated[i - 1]).score >= book(rated[i]).score);
        double best = 0;
        for (Store.Book b : store().data.books) best = Math.max(best, b.score);
        // The first rated book has the highest score in the whole store, compared with delta 0.
        assertEquals(best, book(rated[0]).score, 0);

        // Tapping the first row opens the detail of the best rated book, passing its id.
        tapRow(list(a.getWindow().getDecorView()), 0);
        Intent detail = started(a);
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(book(rated[0]).id, detail.getStringExtra(BookDetailActivity.INTENT_BOOK_ID));
    }
}
