package R1;

/**
 * Reads sections for its payload reader.
 */
public final class C_2 {
    public final E_2 reader;

    public C_2(E_2 reader) {
        this.reader = reader;
    }
}
