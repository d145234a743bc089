package app.install;

import android.util.Log;

/**
 * The SDK's debug flag (i) and its logger.
 */
public final class D_2 {
    public static boolean i;

    public static void d(String format, Object... args) {
        Log.d("LinkSdk", args.length == 0 ? format : String.format(format, args));
    }

    public static void l(String format, Object... args) {
        Log.e("LinkSdk", args.length == 0 ? format : String.format(format, args));
    }
}
