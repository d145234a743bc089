package R1;

public final class y_2 {
    /**
     * The pack's SCR at the position, without moving it.
     */
    public static long c(L0.v_2 buffer) {
        throw new UnsupportedOperationException();
    }
}
