package Q1;

import I0.N_2;

import L0.v_2;

public final class i_2 {
    /**
     * Checks the WEBVTT header line.
     */
    public static void d(v_2 input) throws N_2 {
        String line = input.i(P3.e_2.c);
        if (line == null || !line.startsWith("WEBVTT")) {
            throw new N_2("Expected WEBVTT. Got " + line);
        }
    }
}
