package com.zentazo.xy.manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentazo.xy.ReaderApplication;
import com.zentazo.xy.utils.LogUtils;
import com.zentazo.xy.utils.SharedPreferencesUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * What the app keeps across runs besides settings: the search history (SharedPreferences, JSON)
 * and the text of downloaded chapters (one file per chapter under files/book/&lt;bookId&gt;/).
 */
public class CacheManager {

    private static final String SEARCH_HISTORY_KEY = "searchHistory";

    private static volatile CacheManager manager;
    private final Gson gson = new Gson();

    public static CacheManager getInstance() {
        if (manager == null) {
            manager = new CacheManager();
        }
        return manager;
    }

    /**
     * The saved history in the order it was saved, or null when none was saved.
     */
    public List<String> getSearchHistory() {
        String json = SharedPreferencesUtil.getInstance().getString(SEARCH_HISTORY_KEY, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    public void saveSearchHistory(List<String> list) {
        SharedPreferencesUtil.getInstance().putString(SEARCH_HISTORY_KEY, gson.toJson(list));
    }

    /**
     * The text saved for a chapter, or null when it was never saved.
     */
    public synchronized String getChapterFile(String bookId, int chapter) {
        File file = chapterFile(bookId, chapter);
        if (!file.isFile()) {
            return null;
        }
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.e("getChapterFile: " + e);
            return null;
        }
    }

    public synchronized void saveChapterFile(String bookId, int chapter, String content) {
        File file = chapterFile(bookId, chapter);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtils.e("saveChapterFile: " + e);
        }
    }

    private File chapterFile(String bookId, int chapter) {
        File dir = new File(new File(ReaderApplication.getsInstance().getFilesDir(), "book"),
                bookId.replaceAll("[^A-Za-z0-9_-]", "_"));
        return new File(dir, chapter + ".txt");
    }
}
