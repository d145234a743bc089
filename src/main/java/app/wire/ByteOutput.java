package app.wire;

/**
 * A growing big-endian output buffer.
 */
public final class ByteOutput {
    public byte[] buffer;
    public int position;

    public ByteOutput(int size) {
        this.buffer = new byte[size];
    }

    public void writeU16(int value) {
        throw new UnsupportedOperationException();
    }

    public void writeU32(long value) {
        throw new UnsupportedOperationException();
    }

    public void writeU16At(int value, int at) {
        throw new UnsupportedOperationException();
    }
}
