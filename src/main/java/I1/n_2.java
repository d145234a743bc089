/*
 * Parser contract in which m sends cues to an output and p returns a whole subtitle.
 */
package I1;

/**
 * A subtitle parser.
 */
public interface n_2 {
    void m(byte[] data, int offset, int length, m_2 outputOptions, L0.d_2 output);

    e_2 p(int offset, byte[] data, int length);

    int s();

    void d();
}
