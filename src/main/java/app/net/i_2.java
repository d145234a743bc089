/*
 * An interface that maps an r_2 input and a target timestamp to an h_2 through a, plus a
 * no-argument method g.
 */
package app.net;

public interface i_2 {
    h_2 a(r_2 input, long targetTimestamp);

    void g();
}
