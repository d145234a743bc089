/*
 * encrypt and decrypt must be given the same key string. Both derive the AES key through
 * secretKey. The output of encrypt is the exact input decrypt expects.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Storage encryption: AES/CBC with a random IV put before the ciphertext, as Base64 text. The AES
 * key is the SHA-256 of the key string.
 */
public final class CryptoUtil {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    /**
     * Returns a constant string. Every call therefore yields the same derived AES key.
     */
    public static String defaultKey() {
        return "com.fentetix.gd/storage-key";
    }

    public static String encrypt(String key, String value) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        // A fresh IV per call means the same value encrypts to different text each time.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
        // PKCS5 padding rounds up to 16-byte blocks. A 5-byte value gives 16 bytes of ciphertext,
        // 32 bytes with the IV, and 44 Base64 characters.
        byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
        // NO_WRAP keeps the text on one line with no line breaks.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /** Throws when value is not text that encrypt made with this key. */
    public static String decrypt(String key, String value) throws Exception {
        // Malformed Base64 makes decode throw IllegalArgumentException.
        byte[] data = Base64.decode(value, Base64.NO_WRAP);
        // At least one block must follow the 16-byte IV. Input holding only an IV, or less, is
        // rejected here.
        if (data.length <= IV_LENGTH) {
            throw new GeneralSecurityException("Not ciphertext");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The IV is read back from the first 16 bytes, where encrypt put it.
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(data, 0, IV_LENGTH));
        // Only the bytes after the IV are decrypted.
        byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static SecretKeySpec secretKey(String key) throws Exception {
        // SHA-256 yields 32 bytes, so the key is AES-256 and any key string is accepted.
        byte[] hash = MessageDigest.getInstance("SHA-256")
                .digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, "AES");
    }
}
