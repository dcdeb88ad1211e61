/*
 * Fills the chapter cache for each shelf book that is not from the SD card, on a background thread
 * started by onStartCommand. The pass walks CollectionsManager's collection list and asks the API
 * for each book's chapter list with blocking calls. It then fetches and saves every chapter that
 * CacheManager does not hold yet. Every start and cancel() share the static canceled flag and
 * worker thread: cancel() sets the flag and interrupts the thread, and the pass checks the flag
 * before each book and each chapter.
 */
package com.zentazo.xy.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zentazo.xy.ReaderApplication;
import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.bean.user.ChapterInfoResp;
import com.zentazo.xy.bean.user.ChapterListResp;
import com.zentazo.xy.manager.CacheManager;
import com.zentazo.xy.manager.CollectionsManager;
import com.zentazo.xy.utils.LogUtils;

/**
 * Downloads the chapters of the shelf's online books into the chapter cache that ReadActivity
 * reads first: one pass over the books on a worker thread per start, skipping chapters already
 * cached; VIP chapters are never cached. cancel() stops the pass in progress.
 */
public class DownloadBookService extends Service {

    /**
     * Volatile because cancel() writes it from the caller's thread while the worker reads it
     * between chapters.
     */
    private static volatile boolean canceled;
    /**
     * The thread of the current or last pass; onStartCommand replaces it only once it has
     * finished.
     */
    private static Thread worker;

    public static void cancel() {
        canceled = true;
        Thread t = worker;
        if (t != null) {
            t.interrupt();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        canceled = false;
        // Only one worker runs at a time: if the last pass is still alive, this start only clears
        // canceled and the running pass goes on.
        if (worker == null || !worker.isAlive()) {
            // The API is taken from the app component on the calling thread, before the worker
            // starts.
            final BookApi bookApi = ReaderApplication.getsInstance().getAppComponent().getReaderApi();
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    downloadShelf(bookApi);
                }
            }, "DownloadBookService");
            worker.start();
        }
        // If the process is killed the service is not restarted; the next start begins a new pass
        // from the first book.
        return START_NOT_STICKY;
    }

    private static void downloadShelf(BookApi bookApi) {
        for (ChannelResp.ChannelBook book : CollectionsManager.getInstance().getCollectionList()) {
            if (canceled) {
                return;
            }
            if (book.isFromSD) {
                continue;
            }
            try {
                // A blocking call is allowed here because it runs on the worker thread, not the
                // main thread.
                ChapterListResp list = bookApi.getChapterList(book.id).toBlocking().single();
                // A missing body, a code other than 1 or no data skips only this book.
                if (list == null || list.code != 1 || list.data == null) {
                    continue;
                }
                for (ChapterListResp.Chapter chapter : list.data) {
                    if (canceled) {
                        return;
                    }
                    // A chapter already in the cache is never fetched again, so a pass after a
                    // stopped one picks up where it stopped.
                    if (CacheManager.getInstance().getChapterFile(book.id, chapter.id) != null) {
                        continue;
                    }
                    // A book id that is not a number makes parseInt throw; the catch below turns
                    // that into skipping the book.
                    ChapterInfoResp info = bookApi.getChapterInfo(Integer.parseInt(book.id),
                            String.valueOf(chapter.id)).toBlocking().single();
                    // canceled is checked again after the request, so a cancel that arrives during
                    // the fetch stores nothing.
                    if (info != null && info.code == 1 && info.data != null && info.data.is_vip != 1 && !canceled) {
                        CacheManager.getInstance().saveChapterFile(book.id, chapter.id, info.data.content);
                    }
                }
            } catch (RuntimeException e) {
                // A book that fails (network, canceled mid-call) is left for the next start.
                LogUtils.e("DownloadBookService: " + book.id + " " + e);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
