package app.install;

import android.util.Base64;

public final class Codecs {
    public static final Codecs decoder = new Codecs();

    /**
     * Decodes URL-safe base64, with or without padding.
     */
    public byte[] decode(String text) {
        return Base64.decode(text, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
