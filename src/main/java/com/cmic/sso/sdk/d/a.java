package com.cmic.sso.sdk.d;

import android.text.TextUtils;

import com.mobile.auth.m.o_2;

import java.util.HashMap;

public class a {

    public static class a_2<K, V> extends HashMap<K, V> {
        private a_2() {
        }
    }

    private static a_2<String, String> a = new a_2<>();

    public static void a(String key, String value) {
        a.put(key,value);
    }

    /**
     * Adds one to a counter kept as a decimal string, starting from 0 when absent, and records a
     * matching "Time" entry beside it.
     */
    public static void a(String counterName) {
        try {
            int counter = 0;
            String value = a.get(counterName);
            if (!TextUtils.isEmpty(value)) {
                // A non-numeric stored value throws here. The catch then leaves both the counter
                // and its time entry unchanged.
                counter = Integer.parseInt(value);
            }
            counter++;
            a.put(counterName, String.valueOf(counter));
            a.put(counterName + "Time", o_2.a());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
