/*
 * Stand-in for JPush's JCollection authorisation (the push SDK is not served): it keeps whether
 * the SDK may collect data in the app's "jpush" preferences.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private JCollectionAuth() {}

    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("collection_auth", auth).apply();
    }
}
