package com.chu.mylibrary.Utils01;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stand-in for the maker's utility library (not served by any registry). */
public class TimeUtils {

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTimeByDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }
}
