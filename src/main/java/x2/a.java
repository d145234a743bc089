/*
 * Static argument checks that throw IllegalArgumentException when a condition is false, plus
 * lower-casing that does not depend on locale.
 */
package x2;

import java.util.Locale;

public final class a {
    public static void g(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void f(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static String E(String text) {
        return text.toLowerCase(Locale.ROOT);
    }
}
