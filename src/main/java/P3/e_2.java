/*
 * Shares the UTF-8 charset that the WebVTT readers decode lines with.
 */
package P3;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class e_2 {
    public static final Charset c = StandardCharsets.UTF_8;
}
