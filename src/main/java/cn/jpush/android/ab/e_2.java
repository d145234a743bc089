package cn.jpush.android.ab;

/**
 * Location error codes: d gives the code string, c its description.
 */
public final class e_2 {
    public static String d(int errorCode) {
        throw new UnsupportedOperationException();
    }

    public static String c(int errorCode) {
        throw new UnsupportedOperationException();
    }
}
