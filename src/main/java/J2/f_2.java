package J2;

public final class f_2 {
    /**
     * Hands a subtitle's cues to output as timed groups.
     */
    public static void L(I1.e_2 subtitle, I1.m_2 outputOptions, L0.d_2 output) {
        throw new UnsupportedOperationException();
    }
}
