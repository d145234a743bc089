package Q1;

import I0.N_2;

import L0.v_2;

public final class i_2 {
    /**
     * Checks the WEBVTT header line.
     */
    public static void d(v_2 input) throws N_2 {
        throw new UnsupportedOperationException();
    }
}
