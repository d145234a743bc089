package I0;

public final class M_2 {
    /**
     * Normalizes a MIME type.
     */
    public static String m(String mimeType) {
        throw new UnsupportedOperationException();
    }
}
