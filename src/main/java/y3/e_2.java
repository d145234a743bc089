package y3;

import android.content.Context;

/**
 * Play services availability.
 */
public class e_2 {
    /**
     * 0 when com.google.android.gms is installed, enabled and at least minVersion; else 1 missing,
     * 2 too old, 3 disabled.
     */
    public int b(Context context, int minVersion) {
        throw new UnsupportedOperationException();
    }
}
