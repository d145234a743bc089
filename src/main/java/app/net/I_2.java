/*
 * A single-method interface that takes an I0.s_2 value through c.
 */
package app.net;

/**
 * A track output; c sets its format.
 */
public interface I_2 {
    void c(I0.s_2 format);
}
