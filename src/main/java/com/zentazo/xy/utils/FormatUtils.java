package com.zentazo.xy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FormatUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    /**
     * Turns a post time ("2016-08-01T10:20:30.000Z" in UTC, or "2016-08-01 10:20:30" local) into
     * how long ago it was: 刚刚, N分钟前, N小时前, N天前, N个月前, N年前. Text that is no such date
     * comes back unchanged.
     */
    public static String getDescriptionTimeFromDateString(String date) {
        if (date == null) {
            return "";
        }
        Date time = parse(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TimeZone.getTimeZone("UTC"));
        if (time == null) {
            time = parse(date, "yyyy-MM-dd HH:mm:ss", TimeZone.getDefault());
        }
        if (time == null) {
            return date;
        }
        long ago = System.currentTimeMillis() - time.getTime();
        if (ago < MINUTE) {
            return "刚刚";
        } else if (ago < HOUR) {
            return ago / MINUTE + "分钟前";
        } else if (ago < DAY) {
            return ago / HOUR + "小时前";
        } else if (ago < MONTH) {
            return ago / DAY + "天前";
        } else if (ago < YEAR) {
            return ago / MONTH + "个月前";
        }
        return ago / YEAR + "年前";
    }

    private static Date parse(String date, String pattern, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(zone);
        format.setLenient(false);
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
