package R1;

public final class y_2 {
    /**
     * The pack's SCR at the position, without moving it: the 33-bit 90 kHz base from the six bytes
     * after the start code, or -9223372036854775807L when fewer than nine bytes are left or a
     * marker bit is wrong.
     */
    public static long c(L0.v_2 buffer) {
        if (buffer.a() < 9) {
            return -9223372036854775807L;
        }
        byte[] d = buffer.a_4;
        int p = buffer.b;
        if ((d[p] & 0xC4) != 0x44 || (d[p + 2] & 4) == 0 || (d[p + 4] & 4) == 0 || (d[p + 5] & 1) == 0
                || (d[p + 8] & 3) != 3) {
            return -9223372036854775807L;
        }
        return (d[p] & 0x38L) << 27 | (d[p] & 3L) << 28 | (d[p + 1] & 0xFFL) << 20 | (d[p + 2] & 0xF8L) << 12
                | (d[p + 2] & 3L) << 13 | (d[p + 3] & 0xFFL) << 5 | (d[p + 4] & 0xF8L) >> 3;
    }
}
