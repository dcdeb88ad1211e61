package com.zentazo.xy.manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentazo.xy.bean.user.ChannelResp.ChannelBook;
import com.zentazo.xy.utils.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The bookshelf: the collected books, kept across runs as JSON in SharedPreferences. A book's
 * recentReadingTime ("yyyy-MM-dd HH:mm:ss.SSS", set when it is added or read) orders the shelf.
 */
public class CollectionsManager {

    private static final String KEY = "collectionList";

    private static volatile CollectionsManager manager;
    private final Gson gson = new Gson();

    private CollectionsManager() {
    }

    public static CollectionsManager getInstance() {
        if (manager == null) {
            manager = new CollectionsManager();
        }
        return manager;
    }

    /**
     * The shelf as stored, most recently added or read first; empty when nothing is collected.
     */
    public synchronized List<ChannelBook> getCollectionList() {
        String json = SharedPreferencesUtil.getInstance().getString(KEY, null);
        List<ChannelBook> list = json == null ? null
                : gson.<List<ChannelBook>>fromJson(json, new TypeToken<List<ChannelBook>>() {
                }.getType());
        return list == null ? new ArrayList<ChannelBook>() : list;
    }

    /**
     * The shelf ordered by reading time, newest first; books never read come last.
     */
    public synchronized List<ChannelBook> getCollectionListBySort() {
        List<ChannelBook> list = getCollectionList();
        Collections.sort(list, new Comparator<ChannelBook>() {
            @Override
            public int compare(ChannelBook a, ChannelBook b) {
                return nonNull(b.recentReadingTime).compareTo(nonNull(a.recentReadingTime));
            }
        });
        return list;
    }

    public synchronized boolean isCollected(String bookId) {
        return find(getCollectionList(), bookId) != null;
    }

    /**
     * Puts the book on the shelf (first, read time now); false when it is already there.
     */
    public synchronized boolean add(ChannelBook book) {
        List<ChannelBook> list = getCollectionList();
        if (find(list, book.id) != null) {
            return false;
        }
        book.recentReadingTime = now();
        list.add(0, book);
        save(list);
        return true;
    }

    public synchronized void remove(String bookId) {
        List<ChannelBook> list = getCollectionList();
        Iterator<ChannelBook> it = list.iterator();
        while (it.hasNext()) {
            if (it.next().id.equals(bookId)) {
                it.remove();
            }
        }
        save(list);
    }

    /**
     * Marks the book as read now, which moves it to the front of the sorted shelf.
     */
    public synchronized void setRecentReadingTime(String bookId) {
        List<ChannelBook> list = getCollectionList();
        ChannelBook book = find(list, bookId);
        if (book != null) {
            book.recentReadingTime = now();
            list.remove(book);
            list.add(0, book);
            save(list);
        }
    }

    /**
     * Records the book's newest chapter title and when it was updated (after a shelf sync).
     */
    public synchronized void setLastChapterAndLatelyUpdate(String bookId, String lastChapter, String latelyUpdate) {
        List<ChannelBook> list = getCollectionList();
        ChannelBook book = find(list, bookId);
        if (book != null) {
            book.lastChapter = lastChapter;
            book.updated = latelyUpdate;
            save(list);
        }
    }

    private static ChannelBook find(List<ChannelBook> list, String bookId) {
        for (ChannelBook book : list) {
            if (book.id.equals(bookId)) {
                return book;
            }
        }
        return null;
    }

    private void save(List<ChannelBook> list) {
        SharedPreferencesUtil.getInstance().putString(KEY, gson.toJson(list));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }
}
