package com.zentazo.xy.utils;

import android.util.DisplayMetrics;

import com.zentazo.xy.ReaderApplication;

public class ScreenUtils {

    private static DisplayMetrics metrics() {
        return ReaderApplication.getsInstance().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int dpToPxInt(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }
}
