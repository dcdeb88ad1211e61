/*
 * Exercises the search screen against the shared backend, comparing what it shows with the stub
 * Store's own data. open builds the screen with an empty query, search types a keyword and presses
 * the button, and tags reads the history tags after a pause and resume. The expected hot order and
 * result order are computed here from each Store.Book's hot count, with ties broken by id, so the
 * assertions follow the store data rather than fixed titles. The history test also destroys the
 * screen and opens a new one to check that the tags are kept.
 */
package com.zentazo.xy.ui;

import static com.zentazo.xy.TestHelper.click;
import static com.zentazo.xy.TestHelper.idleUntil;
import static com.zentazo.xy.TestHelper.texts;
import static com.zentazo.xy.ui.BookShopTest.list;
import static com.zentazo.xy.ui.BookShopTest.started;
import static com.zentazo.xy.ui.BookShopTest.store;
import static com.zentazo.xy.ui.BookShopTest.tapRow;
import static com.zentazo.xy.ui.BookShopTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zentazo.xy.R;
import com.zentazo.xy.TestHelper;
import com.zentazo.xy.stub.Store;
import com.zentazo.xy.ui.activity.BookDetailActivity;
import com.zentazo.xy.ui.activity.SearchBookActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Search: the hot books, the empty-keyword toast, results opening a book, the history tags. */
@RunWith(RobolectricTestRunner.class)
public class SearchBookTest {

    @BeforeClass
    public static void backend() {
        TestHelper.backend();
    }

    /**
     * INTENT_QUERY is an empty string, so the screen opens on the hot list with no search run.
     */
    static ActivityController<SearchBookActivity> open() {
        return Robolectric.buildActivity(SearchBookActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchBookActivity.class)
                        .putExtra(SearchBookActivity.INTENT_QUERY, "")).setup();
    }

    /**
     * Sets the text and then clicks, so the button reads the keyword just typed. It returns once
     * the result list is visible, which may be before its rows are bound.
     */
    static void search(SearchBookActivity a, String keyword) {
        ((EditText) a.findViewById(R.id.search)).setText(keyword);
        click(a.findViewById(R.id.searchButton));
        idleUntil(() -> a.findViewById(R.id.recyclerview).getVisibility() == View.VISIBLE);
    }

    /** The history tags shown after the screen comes back to the front. */
    static String tags(ActivityController<SearchBookActivity> c) {
        // The tags are read after a pause and resume because the test expects the screen to
        // refresh them when it comes back to the front.
        c.pause().resume();
        return texts(c.get().findViewById(R.id.tag_group));
    }

    @Test
    public void hotBooksEmptyKeywordAndAResultOpeningItsBook() {
        // Sorted copy: highest hot first, equal hot by ascending id; for example hot 9 comes
        // before hot 5, and two books of hot 5 with ids a and b stay a then b.
        List<Store.Book> byHot = new ArrayList<>(store().data.books);
        byHot.sort(Comparator.comparingInt((Store.Book b) -> -b.hot).thenComparing(b -> b.id));
        SearchBookActivity a = open().get();
        // Waits for the first hot title to appear, then checks that the top three are shown in
        // order.
        idleUntil(() -> titles(a.findViewById(R.id.hotRecyclerview)).startsWith(byHot.get(0).title + "\n"));
        assertTrue(titles(a.findViewById(R.id.hotRecyclerview)).startsWith(
                byHot.get(0).title + "\n" + byHot.get(1).title + "\n" + byHot.get(2).title + "\n"));

        // The search box is still empty here, so the click raises the prompt toast and the result
        // list stays hidden.
        click(a.findViewById(R.id.searchButton));
        assertEquals("请输入作者或者书名", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.recyclerview).getVisibility());

        search(a, "林听舟"); // the writer's books, most read first
        StringBuilder expected = new StringBuilder();
        String first = null;
        // Walks the hot order and keeps only that writer's books, so expected lists their titles
        // most read first and first holds the id of the top one, which the first row must open.
        for (Store.Book b : byHot) {
            if (!b.writer.equals("林听舟")) continue;
            expected.append(b.title).append('\n');
            if (first == null) first = b.id;
        }
        // search returned as soon as the list was visible; the rows can bind later, so this waits
        // until titles appear.
        idleUntil(() -> !titles(a.findViewById(R.id.recyclerview)).isEmpty());
        assertEquals(expected.toString(), titles(a.findViewById(R.id.recyclerview)));
        // Result rows also show the writer's name.
        assertTrue(texts(a.findViewById(R.id.recyclerview)).contains("林听舟\n"));

        // The first result row must start BookDetailActivity with the id of the writer's most read
        // book.
        tapRow(list(a.getWindow().getDecorView()), 0);
        Intent detail = started(a);
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first, detail.getStringExtra(BookDetailActivity.INTENT_BOOK_ID));
    }

    @Test
    public void historyTagsShowNewestFirstEveryTimeAndAcrossRuns() {
        ActivityController<SearchBookActivity> c = open();
        search(c.get(), "林听舟");
        search(c.get(), "温如意");
        search(c.get(), "星河");
        assertEquals("星河\n温如意\n林听舟\n", tags(c));
        search(c.get(), "林听舟"); // moves to the front, kept once
        search(c.get(), "雾港");
        // Newest first, with each keyword kept once: 雾港, then the repeated 林听舟, then 星河 and 温如意.
        assertEquals("雾港\n林听舟\n星河\n温如意\n", tags(c));
        c.pause().stop().destroy();

        // The new screen shows the same tags with no search run, so the history outlives the
        // destroyed screen.
        ActivityController<SearchBookActivity> again = open();
        assertEquals("雾港\n林听舟\n星河\n温如意\n", texts(again.get().findViewById(R.id.tag_group)));
        // Index 3 is the fourth and oldest tag; tapping it fills the search box and runs that
        // search.
        click(((android.view.ViewGroup) again.get().findViewById(R.id.tag_group)).getChildAt(3)); // 温如意
        idleUntil(() -> again.get().findViewById(R.id.recyclerview).getVisibility() == View.VISIBLE
                && texts(again.get().findViewById(R.id.recyclerview)).contains("温如意\n"));
        assertEquals("温如意", ((EditText) again.get().findViewById(R.id.search)).getText().toString());
    }
}
