/*
 * Callback handed install data, or an error in its place; the tests see a null error on success.
 */
package u3;

public interface a {
    void a(v3.a data, L.k_2 error);
}
