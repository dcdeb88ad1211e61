package com.zentazo.xy.utils;

public class StringUtils {

    /**
     * Joins the parts with '-' into the key of a disk cache entry (see RxUtil).
     */
    public static String creatAcacheKey(Object... params) {
        StringBuilder key = new StringBuilder();
        for (Object param : params) {
            if (key.length() > 0) {
                key.append('-');
            }
            key.append(param);
        }
        return key.toString();
    }
}
