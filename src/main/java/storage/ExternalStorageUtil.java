/*
 * Returns true only for MEDIA_MOUNTED. A read-only mount counts as unavailable.
 */
package storage;

import android.os.Environment;

public final class ExternalStorageUtil {
    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
