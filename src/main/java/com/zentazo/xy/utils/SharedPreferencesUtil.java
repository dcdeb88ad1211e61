package com.zentazo.xy.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file for the app, opened by init (the Application calls it first).
 */
public class SharedPreferencesUtil {

    private static SharedPreferencesUtil instance;
    private final SharedPreferences prefs;

    private SharedPreferencesUtil(Context context, String name, int mode) {
        prefs = context.getApplicationContext().getSharedPreferences(name, mode);
    }

    public static void init(Context context, String name, int mode) {
        instance = new SharedPreferencesUtil(context, name, mode);
    }

    public static SharedPreferencesUtil getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SharedPreferencesUtil.init was not called");
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
