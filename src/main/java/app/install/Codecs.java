package app.install;

import android.util.Base64;

public final class Codecs {
    public static final Codecs decoder = new Codecs();

    /**
     * Decodes URL-safe base64, with or without padding; any other character is refused with
     * IllegalArgumentException.
     */
    public byte[] decode(String text) {
        if (!text.matches("[A-Za-z0-9_-]*={0,2}")) {
            throw new IllegalArgumentException("Not URL-safe base64: " + text);
        }
        return Base64.decode(text, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
