package g3;

/**
 * The log uploader.
 */
public final class f_2 {
    public boolean r(String payload) {
        throw new UnsupportedOperationException();
    }
}
