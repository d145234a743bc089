/*
 * WebVTT CSS tokenizing: c skips blanks and comments, a reads a name, and b returns one token.
 */
package Q1;

import L0.v_2;

import java.util.regex.Pattern;

/**
 * The WebVTT CSS tokenizer: its buffer (a), token builder (b), voice (c) and font-size (d)
 * patterns.
 */
public final class a {
    /**
     * Matches a selector such as [voice="lead"], capturing lead.
     */
    public static final Pattern c = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    /**
     * Matches sizes such as "12px", ".5em" or "50%", capturing the number and the unit.
     */
    public static final Pattern d = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

    public final v_2 a = new v_2();
    public final StringBuilder b = new StringBuilder();

    /**
     * Reads a property name.
     */
    public static String a(v_2 input, StringBuilder builder) {
        builder.setLength(0);
        while (input.a() > 0) {
            char ch = (char) (input.a_4[input.b] & 0xFF);
            // Name characters are letters, digits and "#-._"; any other byte ends the name and is
            // not consumed.
            if (!Character.isLetterOrDigit(ch) && "#-._".indexOf(ch) == -1) {
                break;
            }
            builder.append(ch);
            input.I(1);
        }
        return builder.toString();
    }

    /**
     * Reads the next token, or null at the end: a name as read by a(), else one character.
     */
    public static String b(v_2 input, StringBuilder builder) {
        c(input);
        if (input.a() == 0) {
            return null;
        }
        String name = a(input, builder);
        // An empty name means the next byte is punctuation such as '{' or ':', which is returned
        // alone as a one-character token.
        return name.isEmpty() ? String.valueOf((char) input.v()) : name;
    }

    /**
     * Skips white space and comments.
     */
    public static void c(v_2 input) {
        while (input.a() > 0) {
            if (" \t\r\n\f".indexOf(input.a_4[input.b]) != -1) {
                input.I(1);
            }
            else if (input.a() > 1 && input.a_4[input.b] == '/' && input.a_4[input.b + 1] == '*') {
                int end = input.b + 2;
                while (end + 1 < input.c && (input.a_4[end] != '*' || input.a_4[end + 1] != '/')) {
                    end++;
                }
                input.H(Math.min(input.c, end + 2));
            }
            else {
                return;
            }
        }
    }
}
