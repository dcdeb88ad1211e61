/*
 * Exercises the shelf's add, reading-time, removal and chapter updates, then builds a second
 * instance to check that the order and fields come back from storage.
 */
package com.zentazo.xy.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zentazo.xy.bean.user.ChannelResp.ChannelBook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectionsManagerTest {

    @Test
    public void shelfIsKeptNewestReadFirstAcrossInstances() throws Exception {
        CollectionsManager shelf = CollectionsManager.getInstance();
        assertTrue(shelf.add(book("1")));
        assertTrue(shelf.add(book("2")));
        assertTrue(shelf.add(book("3")));
        // Adding an id already on the shelf returns false, and the sorted list below still holds
        // three books, newest added first.
        assertFalse(shelf.add(book("2")));
        assertEquals(Arrays.asList("3", "2", "1"), ids(shelf.getCollectionListBySort()));

        // Lets the clock move past the adds, so book 1's new reading time is later than book 2's
        // and book 1 sorts first after the reload.
        Thread.sleep(2);
        shelf.setRecentReadingTime("1");
        shelf.remove("3");
        shelf.setLastChapterAndLatelyUpdate("2", "第10章", "2024-01-02");

        // a new instance, as on the next run, reads the shelf back from SharedPreferences
        Constructor<CollectionsManager> constructor = CollectionsManager.class.getDeclaredConstructor();
        // Reflection gives a separate object, not the one getInstance returned, so everything
        // asserted below has to come from storage.
        constructor.setAccessible(true);
        CollectionsManager later = constructor.newInstance();
        List<ChannelBook> sorted = later.getCollectionListBySort();
        assertEquals(Arrays.asList("1", "2"), ids(sorted));
        assertEquals("第10章", sorted.get(1).lastChapter);
        assertTrue(later.isCollected("2"));
        assertFalse(later.isCollected("3"));
    }

    /**
     * Only id and title are set; every other field keeps its default.
     */
    private static ChannelBook book(String id) {
        ChannelBook book = new ChannelBook();
        book.id = id;
        book.post_title = "书" + id;
        return book;
    }

    private static List<String> ids(List<ChannelBook> books) {
        List<String> ids = new ArrayList<>();
        for (ChannelBook book : books) {
            ids.add(book.id);
        }
        return ids;
    }
}
