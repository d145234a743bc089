/*
 * Callback that reports only an error, with no data argument.
 */
package w4;

public interface c_2 {
    void a(L.k_2 error);
}
