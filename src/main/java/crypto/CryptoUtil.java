package crypto;

/**
 * Storage encryption.
 */
public final class CryptoUtil {
    public static String defaultKey() {
        throw new UnsupportedOperationException();
    }

    public static String encrypt(String key, String value) throws Exception {
        throw new UnsupportedOperationException();
    }

    public static String decrypt(String key, String value) throws Exception {
        throw new UnsupportedOperationException();
    }
}
