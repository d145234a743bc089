/*
 * Plain mutable holder of clipboard fields with no behaviour of its own.
 */
package A3;

/**
 * Clipboard data: html (a), type (c), text (d).
 */
public final class n_2 {
    public CharSequence a;
    public int c;
    public CharSequence d;
}
