/*
 * Shared instance of the availability check, kept in static field c.
 */
package y3;

public final class d_2 extends e_2 {
    public static final d_2 c = new d_2();
}
