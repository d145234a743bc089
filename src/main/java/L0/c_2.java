package L0;

public final class c_2 {
    /**
     * Parses a CSS colour into ARGB.
     */
    public static int a(String value, boolean css) {
        throw new UnsupportedOperationException();
    }
}
