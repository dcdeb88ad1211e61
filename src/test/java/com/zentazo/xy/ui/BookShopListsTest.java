/*
 * Checks that the paged book lists fetch every further page exactly once: a channel page inside
 * the bookshop, a top list, a list by type and a category's books. Before each test a channel with
 * id 9 and 23 books is added to the backend's shared store under its lock, and both are removed
 * after it, so the other test classes see the store unchanged. Each test waits for the first page,
 * then loadAll scrolls to the end again and again until the adapter holds every expected book,
 * scrolls once more and waits. The ids are then compared in order with the expected list, so a
 * repeated, skipped or extra page makes the test fail.
 */
package com.zentazo.xy.ui;

import static com.zentazo.xy.TestHelper.click;
import static com.zentazo.xy.TestHelper.idleUntil;
import static com.zentazo.xy.TestHelper.texts;
import static com.zentazo.xy.ui.BookShopTest.list;
import static com.zentazo.xy.ui.BookShopTest.started;
import static com.zentazo.xy.ui.BookShopTest.store;
import static com.zentazo.xy.ui.BookShopTest.tapRow;
import static com.zentazo.xy.ui.BookShopTest.title;
import static com.zentazo.xy.ui.BookShopTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zentazo.xy.R;
import com.zentazo.xy.TestHelper;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.stub.Store;
import com.zentazo.xy.ui.activity.BookDetailActivity;
import com.zentazo.xy.ui.activity.BookList2Activity;
import com.zentazo.xy.ui.activity.BookListActivity;
import com.zentazo.xy.ui.activity.BookShopActivity;
import com.zentazo.xy.ui.activity.CategoryActivity;
import com.zentazo.xy.ui.activity.TopActivity;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The paged lists: a channel page, the tops, a list by type (cursor), a category's books (page
 * numbers). Input: a channel "9" (测试, no book groups, no slides) with 23 free books in category
 * 纪实, added to the stand-in for each test and removed after.
 */
@RunWith(RobolectricTestRunner.class)
public class BookShopListsTest {

    /**
     * 23 is not a multiple of the first-page sizes checked below (10, 15), so each list ends with
     * a partial page; for the channel that is 10 + 10 + 3.
     */
    static final int ADDED = 23;
    /**
     * Holds exactly the books this test added, so removeChannel takes out these objects and
     * nothing else.
     */
    private final List<Store.Book> added = new ArrayList<>();
    private Store.Channel channel;

    @BeforeClass
    public static void backend() {
        TestHelper.backend();
    }

    @Before
    public void addChannel() {
        // Backend threads read the store while serving requests, so the channel and its books are
        // added under the store's lock.
        synchronized (store()) {
            channel = new Store.Channel();
            channel.id = "9";
            channel.name = "测试";
            channel.slides = new ArrayList<>();
            channel.icons = new ArrayList<>();
            channel.tops = new ArrayList<>();
            channel.groups = new ArrayList<>();
            store().data.channels.add(channel);
            // Ids run from 901 to 923; the book numbered i gets hot = i and a later update time,
            // so 测试书23 comes first both by hot and by newest.
            for (int i = 1; i <= ADDED; i++) {
                Store.Book b = new Store.Book();
                b.id = String.valueOf(900 + i);
                b.title = "测试书" + i;
                b.writer = "测试作者";
                b.channel = "9";
                b.category = 5;
                b.tags = new ArrayList<>();
                b.hot = i;
                b.score = 5;
                b.word_count = 1000;
                b.update_time = String.format("2023-01-%02d 09:00:00", i); // newest: 测试书23
                b.excerpt = "测试";
                b.chapters = new ArrayList<>();
                added.add(b);
            }
            store().data.books.addAll(added);
        }
    }

    @After
    public void removeChannel() {
        synchronized (store()) {
            // The same objects are removed, which leaves the store's other books and channels as
            // they were before the test.
            store().data.books.removeAll(added);
            store().data.channels.remove(channel);
        }
    }

    /** Scrolls to the end until the adapter holds n items (load more each time), then once more. */
    @SuppressWarnings("unchecked")
    static List<ChannelResp.ChannelBook> loadAll(RecyclerView rv, int n) {
        RecyclerArrayAdapter<ChannelResp.ChannelBook> adapter = (RecyclerArrayAdapter<ChannelResp.ChannelBook>) rv.getAdapter();
        // Each poll scrolls to the last item, which makes the list ask for its next page; polling
        // stops once the adapter holds at least n items.
        idleUntil(() -> {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return adapter.getCount() >= n;
        });
        // One more scroll, an idle, a short sleep and a second idle give an extra request the time
        // to finish, so a superfluous page would show up in the returned data as extra or repeated
        // ids.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        TestHelper.idle();
        try { // a further page, if one were asked for, would arrive by now
            Thread.sleep(300);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it.
            Thread.currentThread().interrupt();
        }
        TestHelper.idle();
        return adapter.getAllData();
    }

    static List<String> ids(List<ChannelResp.ChannelBook> books) {
        List<String> ids = new ArrayList<>();
        for (ChannelResp.ChannelBook b : books) ids.add(b.id);
        return ids;
    }

    /** The added books, newest first (the channel's order). */
    List<String> addedNewestFirst() {
        List<String> ids = new ArrayList<>();
        // For ADDED = 23 this gives 923, 922, and so on down to 901.
        for (int i = ADDED; i >= 1; i--) ids.add(String.valueOf(900 + i));
        return ids;
    }

    @Test
    public void channelWithoutBookGroupsLoadsEveryFurtherPageOnceByOffset() {
        BookShopActivity a = Robolectric.setupActivity(BookShopActivity.class);
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
        // The pager's adapter counts the channels only after the channel list has arrived; the
        // added channel is last in the store, so the last page is channel 9.
        idleUntil(() -> pager.getAdapter().getCount() == store().data.channels.size());
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        // The fragment is created only when its page is built, and its view only after that, so
        // both are waited for before reading the list.
        idleUntil(() -> BookShopTest.channel(a, "9") != null && BookShopTest.channel(a, "9").getView() != null);
        RecyclerView rv = list(BookShopTest.channel(a, "9").getView());
        // The first page holds 10 books.
        idleUntil(() -> ((RecyclerArrayAdapter<?>) rv.getAdapter()).getCount() == 10);

        // pages at offsets 10 and 20 (10 and 3 books), then no more: each book once, in order
        assertEquals(addedNewestFirst(), ids(loadAll(rv, ADDED)));
    }

    @Test
    public void topShowsTheHeaderBookAndGridAndPagesTheRestByOffset() {
        // Type 9 yields no top book, so tapping the empty header must start no screen.
        Activity none = Robolectric.buildActivity(TopActivity.class, // a list the server lacks: no top book
                new Intent(RuntimeEnvironment.getApplication(), TopActivity.class).putExtra("type", 9)).setup().get();
        click(none.findViewById(R.id.top_book));
        assertNull(started(none));
        List<Store.Book> byHot = new ArrayList<>(store().data.books);
        // The expected ranking: hot descending, ties broken by ascending id compared as strings;
        // the store's own books take part too.
        byHot.sort(Comparator.comparingInt((Store.Book b) -> -b.hot).thenComparing(b -> b.id));
        Activity a = Robolectric.buildActivity(TopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TopActivity.class).putExtra("type", 2)).setup().get();
        assertEquals("热门", title(a));
        View header = a.findViewById(R.id.top_book);
        // Waits until the header is bound with the top-ranked book's title before comparing its
        // whole text.
        idleUntil(() -> texts(header).startsWith(byHot.get(0).title + "\n"));
        assertEquals(byHot.get(0).title + "\n" + byHot.get(0).excerpt + "\n" + byHot.get(0).writer + "\n", texts(header));
        // The second to fourth books fill the grid in rank order.
        assertEquals(byHot.get(1).title + "\n" + byHot.get(2).title + "\n" + byHot.get(3).title + "\n",
                titles(a.findViewById(R.id.rvBooks)));

        List<String> rest = new ArrayList<>();
        // Books from the fifth on are the ones the paged list must show, in the same order.
        for (Store.Book b : byHot.subList(4, byHot.size())) rest.add(b.id);
        assertEquals(rest, ids(loadAll(list(a.getWindow().getDecorView()), rest.size())));

        // The header opens the detail screen of the top-ranked book, passing its id.
        click(header);
        Intent detail = started(a);
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(byHot.get(0).id, detail.getStringExtra(BookDetailActivity.INTENT_BOOK_ID));
    }

    @Test
    public void listByTypeLoadsFurtherPagesAfterTheLastBook() {
        // The list is opened with category_id 4 and cid 9; its toolbar title is checked next.
        Activity a = Robolectric.buildActivity(BookList2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookList2Activity.class)
                        .putExtra("category_id", 4).putExtra("cid", 9)).setup().get();
        assertEquals("免费", title(a));
        RecyclerView rv = list(a.getWindow().getDecorView());
        // The first page holds 15 books, 923 down to 909, so 8 of the added books are left for the
        // next page.
        idleUntil(() -> ((RecyclerArrayAdapter<?>) rv.getAdapter()).getCount() == 15);
        assertTrue(titles(rv).startsWith("测试书23\n测试书22\n测试书21\n"));
        // the page after 测试书9 (8 books), then an empty page
        assertEquals(addedNewestFirst(), ids(loadAll(rv, ADDED)));
    }

    @Test
    public void categoryOpensItsBooksWhichPageByPageNumber() {
        // The expected list is built from the whole store, since books other than the added ones
        // may also be in category 5.
        List<String> expected = new ArrayList<>(); // category 纪实, most read first
        List<Store.Book> docs = new ArrayList<>();
        for (Store.Book b : store().data.books) if (b.category == 5) docs.add(b);
        docs.sort(Comparator.comparingInt((Store.Book b) -> -b.hot).thenComparing(b -> b.id));
        for (Store.Book b : docs) expected.add(b.id);
        // More than 20 books makes sure the category list needs at least a second page.
        assertTrue(expected.size() > 20);

        Activity c = Robolectric.setupActivity(CategoryActivity.class);
        assertEquals("分类", title(c));
        // Each category row shows its name and book count; waiting until the count equals the
        // expected size shows the category data has arrived.
        idleUntil(() -> texts(c.findViewById(R.id.recyclerview)).contains("纪实\n" + expected.size() + "本\n"));
        assertTrue(texts(c.findViewById(R.id.recyclerview)).startsWith("奇幻\n"));
        RecyclerView categories = list(c.getWindow().getDecorView());
        // Finds the row whose text starts with the category name; if several match, the last one
        // wins.
        int position = -1;
        for (int i = 0; i < categories.getAdapter().getItemCount(); i++) {
            View row = categories.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).startsWith("纪实\n")) position = i;
        }
        tapRow(categories, position);
        Intent open = started(c);
        assertEquals(BookListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(5, open.getIntExtra("category_id", 0));

        // Building the list screen from the intent the category screen started gives it the same
        // extras, including category_id 5.
        Activity books = Robolectric.buildActivity(BookListActivity.class, open).setup().get();
        RecyclerView rv = list(books.getWindow().getDecorView());
        // The first page holds 20 books.
        idleUntil(() -> ((RecyclerArrayAdapter<?>) rv.getAdapter()).getCount() == 20);
        List<String> shown = ids(loadAll(rv, expected.size())); // page 2, then no more
        assertEquals(expected, shown);
        // A set of the same ids as large as the list shows no book was shown twice.
        assertEquals(shown.size(), new LinkedHashSet<>(shown).size());
    }
}
