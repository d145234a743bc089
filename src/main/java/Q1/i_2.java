/*
 * Checks the header line of WebVTT input, throwing N_2 when it is not valid.
 */
package Q1;

import I0.N_2;

import L0.v_2;

public final class i_2 {
    /**
     * Checks the WEBVTT header line: "WEBVTT" alone or followed by a space or a tab, after an
     * optional byte-order mark at the start of the data.
     */
    public static void d(v_2 input) throws N_2 {
        String line = input.i(P3.e_2.c);
        // A UTF-8 byte-order mark decodes to U+FEFF, which is dropped first.
        if (line != null && line.startsWith("\uFEFF")) {
            line = line.substring(1);
        }
        // "WEBVTT" and "WEBVTT - title" pass and "WEBVTTX" fails; empty input gives null and also
        // fails.
        if (line == null || !line.startsWith("WEBVTT")
                || line.length() > 6 && line.charAt(6) != ' ' && line.charAt(6) != '\t') {
            throw new N_2("Expected WEBVTT. Got " + line);
        }
    }
}
