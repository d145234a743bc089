package Q1;

import L0.v_2;

import java.util.regex.Pattern;

/**
 * The WebVTT CSS tokenizer: its buffer (a), token builder (b), voice (c) and font-size (d)
 * patterns.
 */
public final class a {
    public static final Pattern c = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    public static final Pattern d = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

    public final v_2 a = new v_2();
    public final StringBuilder b = new StringBuilder();

    /**
     * Reads a property name.
     */
    public static String a(v_2 input, StringBuilder builder) {
        throw new UnsupportedOperationException();
    }

    /**
     * Reads the next token, or null at the end.
     */
    public static String b(v_2 input, StringBuilder builder) {
        throw new UnsupportedOperationException();
    }

    /**
     * Skips white space and comments.
     */
    public static void c(v_2 input) {
        throw new UnsupportedOperationException();
    }
}
