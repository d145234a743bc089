package L0;

/**
 * A bit reader over b.
 */
public final class u_2 {
    public byte[] b;

    public u_2(byte[] data, int offset, Object unused) {
        this.b = data;
    }

    public void q(int position) {
        throw new UnsupportedOperationException();
    }

    public int i(int bits) {
        throw new UnsupportedOperationException();
    }

    public void t(int bits) {
        throw new UnsupportedOperationException();
    }
}
