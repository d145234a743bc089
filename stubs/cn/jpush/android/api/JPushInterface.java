/*
 * Stand-in for JPush's entry point (the push SDK is not served): setCollectControl keeps each
 * collect flag in the app's "jpush" preferences, as "collect_" and the kind of data.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.data.JPushCollectControl;

import java.util.Map;

public final class JPushInterface {
    private JPushInterface() {}

    public static void setCollectControl(Context context, JPushCollectControl control) {
        SharedPreferences.Editor editor = context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, Boolean> flag : control.flags().entrySet()) {
            editor.putBoolean("collect_" + flag.getKey(), flag.getValue());
        }
        editor.apply();
    }
}
