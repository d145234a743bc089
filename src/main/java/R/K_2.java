package R;

/**
 * Holds a listener.
 */
public final class K_2 {
    public final A3.j_2 listener;

    public K_2(A3.j_2 listener) {
        this.listener = listener;
    }

    public A3.j_2 g() {
        return this.listener;
    }
}
