/*
 * Formats the current moment to the millisecond in the default time zone.
 */
package com.mobile.auth.m;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class o_2 {
    /**
     * The time now, as text.
     */
    public static String a() {
        // A new formatter is made on each call; SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
    }
}
