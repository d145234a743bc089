/*
 * Pairs a listener with the h_2 key it was registered under.
 */
package A3;

/**
 * A listener and its key (c).
 */
public final class j_2 {
    public final Object listener;
    public final h_2 c;

    public j_2(Object listener, h_2 key) {
        this.listener = listener;
        this.c = key;
    }
}
