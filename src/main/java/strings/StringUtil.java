/*
 * Null, empty and whitespace-only strings count as blank. trim strips characters up to U+0020.
 */
package strings;

public final class StringUtil {
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }
}
