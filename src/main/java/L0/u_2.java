/*
 * Reads bit fields from a byte array at a bit position that q sets, t skips and i advances.
 */
package L0;

/**
 * A bit reader over b.
 */
public final class u_2 {
    public byte[] b;
    private int position;

    /**
     * offset and the third argument are ignored, so reading starts at bit 0.
     */
    public u_2(byte[] data, int offset, Object unused) {
        this.b = data;
    }

    /**
     * Moves to a bit position.
     */
    public void q(int position) {
        this.position = position;
    }

    /**
     * Reads bits, most significant first.
     */
    public int i(int bits) {
        int value = 0;
        for (int k = 0; k < bits; k++) {
            // position >> 3 picks the byte and 7 - (position & 7) picks the bit counted from the
            // top, so position 10 reads the third bit of byte 1.
            value = value << 1 | this.b[this.position >> 3] >> (7 - (this.position & 7)) & 1;
            this.position++;
        }
        return value;
    }

    public void t(int bits) {
        this.position += bits;
    }
}
