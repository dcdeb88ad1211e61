package com.zentazo.xy.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zentazo.xy.ReaderApplication;
import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.bean.BookMixAToc;
import com.zentazo.xy.bean.ChapterRead;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.manager.CacheManager;
import com.zentazo.xy.manager.CollectionsManager;
import com.zentazo.xy.utils.LogUtils;

/**
 * The old download service, which fills the chapter cache that ReadActivity reads first through
 * the old calls: each online shelf book's BookMixAToc, then the ChapterRead of every chapter not
 * cached yet (a chapter's link is its id; VIP chapters are never cached), one pass on a worker
 * thread per start. cancel() stops the work in progress.
 */
public class DownloadBookOldService extends Service {

    private static volatile boolean canceled;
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
        if (worker == null || !worker.isAlive()) {
            final BookApi bookApi = ReaderApplication.getsInstance().getAppComponent().getReaderApi();
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    downloadShelf(bookApi);
                }
            }, "DownloadBookOldService");
            worker.start();
        }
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
                BookMixAToc toc = bookApi.getBookMixAToc(book.id, "chapters").toBlocking().single();
                if (toc == null || !toc.ok || toc.mixToc == null || toc.mixToc.chapters == null) {
                    continue;
                }
                for (BookMixAToc.mixToc.Chapters chapter : toc.mixToc.chapters) {
                    if (canceled) {
                        return;
                    }
                    int chapterId = Integer.parseInt(chapter.link);
                    if (CacheManager.getInstance().getChapterFile(book.id, chapterId) != null) {
                        continue;
                    }
                    ChapterRead read = bookApi.getChapterRead(chapter.link).toBlocking().single();
                    if (read != null && read.ok && read.chapter != null && read.chapter.is_vip != 1 && !canceled) {
                        CacheManager.getInstance().saveChapterFile(book.id, chapterId, read.chapter.body);
                    }
                }
            } catch (RuntimeException e) {
                // A book that fails (network, canceled mid-call) is left for the next start.
                LogUtils.e("DownloadBookOldService: " + book.id + " " + e);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
