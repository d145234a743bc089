/*
 * Delegates MIME type handling to x2.a.E and returns its result unchanged.
 */
package I0;

public final class M_2 {
    /**
     * Normalizes a MIME type to lower case.
     */
    public static String m(String mimeType) {
        return x2.a.E(mimeType);
    }
}
