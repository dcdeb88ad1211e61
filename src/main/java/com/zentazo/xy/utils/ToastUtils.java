package com.zentazo.xy.utils;

import android.widget.Toast;

import com.zentazo.xy.ReaderApplication;

/**
 * Toasts shown through the application context, so callers need no Context of their own.
 */
public class ToastUtils {

    private static Toast singleToast;

    public static void showToast(String msg) {
        Toast.makeText(ReaderApplication.getsInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(ReaderApplication.getsInstance(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Cancels the toast this method showed last, so repeated calls never queue up.
     */
    public static void showSingleToast(String msg) {
        if (singleToast != null) {
            singleToast.cancel();
        }
        singleToast = Toast.makeText(ReaderApplication.getsInstance(), msg, Toast.LENGTH_SHORT);
        singleToast.show();
    }
}
