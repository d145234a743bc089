/*
 * A mutable holder of one field of type A3.o_2, null until it is set.
 */
package o;

/**
 * Holds the dialog's owner (c).
 */
public final class i_2 {
    public A3.o_2 c;
}
