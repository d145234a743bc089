/*
 * Callback contract in which l receives a Play services client and a result object.
 */
package A3;

/**
 * A remote call on a client, completing result.
 */
public interface m_2 {
    void l(B3.h_2 client, Object result);
}
