/*
 * J joins three strings in order, and v runs a parser over a byte range.
 */
package B;

import app.net.TaskHandler;

public final class h_2 {
    public static String J(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Parses a WebVTT document into a subtitle.
     */
    public static I1.e_2 v(TaskHandler parser, byte[] data, int offset, int length) {
        I1.m_2 options = new I1.m_2();
        // Because the output is null, the result is read back from options.b, which stays null if
        // m never sets it.
        parser.m(data, offset, length, options, null);
        return options.b;
    }
}
