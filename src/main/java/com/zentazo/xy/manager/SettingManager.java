package com.zentazo.xy.manager;

import com.zentazo.xy.utils.SharedPreferencesUtil;

/**
 * The user's reading settings, kept in SharedPreferences.
 */
public class SettingManager {

    private static volatile SettingManager manager;

    public static SettingManager getInstance() {
        if (manager == null) {
            manager = new SettingManager();
        }
        return manager;
    }

    /**
     * True when the user turned covers and avatars off (saves data); false by default.
     */
    public boolean isNoneCover() {
        return SharedPreferencesUtil.getInstance().getBoolean("isNoneCover", false);
    }

    public void saveNoneCover(boolean isNoneCover) {
        SharedPreferencesUtil.getInstance().putBoolean("isNoneCover", isNoneCover);
    }
}
