/*
 * Key for a listener registration. Two keys are equal when they hold the very same listener object
 * and equal type strings, and the hash uses the identity hash to match.
 */
package A3;

/**
 * A listener's key: the listener (a) and its type (b).
 */
public final class h_2 {
    public final Object a;
    public final String b;

    public h_2(Object listener, String type) {
        this.a = listener;
        this.b = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h_2 && ((h_2) other).a == this.a && ((h_2) other).b.equals(this.b);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.a) * 31 + this.b.hashCode();
    }
}
