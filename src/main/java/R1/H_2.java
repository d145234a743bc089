package R1;

/**
 * Generates track ids: a() moves to the next, b() checks one was made, d is the id and e its
 * format id.
 */
public final class H_2 {
    public int d;
    public String e;

    public void a() {
        throw new UnsupportedOperationException();
    }

    public void b() {
        throw new UnsupportedOperationException();
    }
}
