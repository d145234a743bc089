package R1;

/**
 * Reads a program map table.
 */
public final class E_2 {
    public final F_2 extractor;
    public final int pid;

    public E_2(F_2 extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }
}
