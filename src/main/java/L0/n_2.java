/*
 * Forwards a tagged warning message to Android's Log.w.
 */
package L0;

import android.util.Log;

public final class n_2 {
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
