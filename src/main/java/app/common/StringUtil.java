package app.common;

public final class StringUtil {
    public static String concat(String text, int value) {
        return text + value;
    }
}
