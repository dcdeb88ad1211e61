/*
 * Lists the non-empty .txt files found on external storage and adds a tapped one to the shelf.
 * configViews sets up the adapter, then runs scan on an io thread through RxJava and receives the
 * list on the main thread. There the list replaces the adapter contents, the refresh indicator
 * stops, and a toast tells when nothing was found. scan walks folders recursively below the
 * storage root, skipping dot-names, down to MAX_DEPTH levels. The subscription is kept so that
 * onDestroy can unsubscribe from it.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseRVActivity;
import com.zentazo.xy.bean.support.RefreshCollectionListEvent;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.manager.CollectionsManager;
import com.zentazo.xy.ui.easyadapter.LocalBookAdapter;
import com.zentazo.xy.utils.ToastUtils;
import com.zentazo.xy.utils.TxtBookUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 本地书籍: the .txt files on external storage; a tap puts one on the shelf as a local book.
 */
public class ScanLocalBookActivity extends BaseRVActivity<File> {

    /** Folders deeper than this under the storage root are not searched. */
    private static final int MAX_DEPTH = 6;

    private Subscription scanSubscription;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ScanLocalBookActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recyclerview;
    }

    /**
     * Nothing is injected; the screen uses no presenter.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle(R.string.scan_local_title);
        mCommonToolbar.setNavigationIcon(R.drawable.line);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        initAdapter(LocalBookAdapter.class, false, false);
        scanSubscription = Observable.fromCallable(new Callable<List<File>>() {
            @Override
            public List<File> call() {
                List<File> found = new ArrayList<>();
                scan(Environment.getExternalStorageDirectory(), 0, found);
                return found;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<File>>() {
                    @Override
                    public void call(List<File> files) {
                        // The whole list is replaced, then the adapter is told its data changed.
                        mAdapter.clear();
                        mAdapter.addAll(files);
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.setRefreshing(false);
                        if (files.isEmpty()) {
                            ToastUtils.showToast(getString(R.string.scan_local_none));
                        }
                    }
                });
    }

    private static void scan(File dir, int depth, List<File> found) {
        // listFiles returns null for a path it cannot list, such as an unreadable folder. That, or
        // a null root, ends this branch of the walk quietly.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Hidden entries, files and folders alike, are skipped, so dot-folders are never
            // descended into.
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                // The root is depth 0. In root/a/b/c/d/e/f, folder f is reached at depth 6 and its
                // files are collected, but a folder inside f fails 6 < 6 and is not entered.
                if (depth < MAX_DEPTH) {
                    scan(file, depth + 1, found);
                }
            } else if (file.getName().toLowerCase().endsWith(".txt") && file.length() > 0) {
                found.add(file);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        File file = mAdapter.getItem(position);
        // The file becomes a local book in the collection, and an EventBus event asks the shelf
        // list to refresh.
        CollectionsManager.getInstance().add(TxtBookUtils.toLocalBook(file));
        ToastUtils.showToast(getString(R.string.bookshelf_added));
        EventBus.getDefault().post(new RefreshCollectionListEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scanSubscription != null) {
            // Unsubscribing stops a scan still in progress from delivering its list to this
            // finished activity.
            scanSubscription.unsubscribe();
        }
    }
}
