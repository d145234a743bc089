/*
 * Wake-up callback with the same data-or-error shape as the install callback.
 */
package w4;

public interface d_2 {
    void a(v3.a data, L.k_2 error);
}
