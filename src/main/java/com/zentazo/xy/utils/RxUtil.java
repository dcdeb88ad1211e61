package com.zentazo.xy.utils;

import com.google.gson.Gson;
import com.zentazo.xy.ReaderApplication;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Cache-then-network: a network call composed with rxCacheListHelper/rxCacheBeanHelper runs on
 * the io scheduler and saves its result as JSON under the key (one file per key in the app's cache
 * dir); rxCreateDiskObservable(key, Class) emits what is saved under the key, if anything, then
 * completes. Callers concat the two.
 */
public class RxUtil {

    private static final Gson GSON = new Gson();

    /**
     * For results that carry lists: saved only when one of the result's list fields has items, so
     * an empty answer does not replace a good cached one.
     */
    public static <T> Observable.Transformer<T, T> rxCacheListHelper(final String key) {
        return cacheHelper(key, true);
    }

    /**
     * For single results: any non-null result is saved.
     */
    public static <T> Observable.Transformer<T, T> rxCacheBeanHelper(final String key) {
        return cacheHelper(key, false);
    }

    private static <T> Observable.Transformer<T, T> cacheHelper(final String key, final boolean listsOnly) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .doOnNext(new Action1<T>() {
                            @Override
                            public void call(T data) {
                                if (listsOnly ? hasListData(data) : data != null) {
                                    save(key, data);
                                }
                            }
                        });
            }
        };
    }

    /**
     * Emits the value saved under key (read on the io scheduler), then completes; emits nothing
     * when there is none or it no longer reads as clazz.
     */
    public static <T> Observable<T> rxCreateDiskObservable(final String key, final Class<T> clazz) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                T cached = null;
                String json = read(key);
                if (json != null) {
                    try {
                        cached = GSON.fromJson(json, clazz);
                    } catch (RuntimeException e) {
                        LogUtils.e("cache " + key + " unreadable: " + e);
                    }
                }
                if (cached != null && !subscriber.isUnsubscribed()) {
                    subscriber.onNext(cached);
                }
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    private static boolean hasListData(Object data) {
        if (data == null) {
            return false;
        }
        for (Field field : data.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())
                    || !Collection.class.isAssignableFrom(field.getType())) {
                continue;
            }
            try {
                Collection<?> list = (Collection<?>) field.get(data);
                if (list != null && !list.isEmpty()) {
                    return true;
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return false;
    }

    private static File cacheFile(String key) {
        File dir = new File(ReaderApplication.getsInstance().getCacheDir(), "rxcache");
        return new File(dir, key.replaceAll("[^A-Za-z0-9_-]", "_"));
    }

    private static synchronized void save(String key, Object data) {
        File file = cacheFile(key);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(GSON.toJson(data).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtils.e("cache " + key + " not saved: " + e);
        }
    }

    private static synchronized String read(String key) {
        File file = cacheFile(key);
        if (!file.isFile()) {
            return null;
        }
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
