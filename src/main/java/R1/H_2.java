package R1;

/**
 * Generates track ids: a() moves to the next, b() checks one was made, d is the id and e its
 * format id.
 */
public final class H_2 {
    public int d = Integer.MIN_VALUE;
    public String e;
    private final int step;
    private final int first;

    public H_2(int first, int step) {
        this.first = first;
        this.step = step;
    }

    public void a() {
        this.d = this.d == Integer.MIN_VALUE ? this.first : this.d + this.step;
        this.e = Integer.toString(this.d);
    }

    public void b() {
        if (this.d == Integer.MIN_VALUE) {
            throw new IllegalStateException("a() must be called before the ids are read.");
        }
    }
}
