/*
 * Holds the device API level and a shared empty byte array.
 */
package L0;

import android.os.Build;

public final class C_2 {
    public static final int a_4 = Build.VERSION.SDK_INT;
    public static final byte[] f = new byte[0];
}
