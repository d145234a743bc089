/*
 * Builds big-endian binary output into a byte array that grows on demand. position marks the next
 * byte to write and how much is valid.
 */
package app.wire;

import java.util.Arrays;

/**
 * A growing big-endian output buffer. It grows past 65535 bytes, so a caller can see when a message
 * has become too long and move position back.
 */
public final class ByteOutput {
    public byte[] buffer;
    public int position;

    public ByteOutput(int size) {
        this.buffer = new byte[size];
    }

    /**
     * Only the low 8 bits are kept, so 300 is written as 44.
     */
    public void writeU8(int value) {
        grow(1);
        buffer[position++] = (byte) value;
    }

    public void writeU16(int value) {
        grow(2);
        // The buffer is grown before writeU16At, because writeU16At itself never grows it.
        writeU16At(value, position);
        position += 2;
    }

    public void writeU32(long value) {
        // Writes the high 16 bits first, so 0x01020304 becomes the bytes 01 02 03 04.
        writeU16((int) (value >>> 16));
        writeU16((int) value);
    }

    public void write(byte[] data) {
        grow(data.length);
        System.arraycopy(data, 0, buffer, position, data.length);
        position += data.length;
    }

    /**
     * Overwrites two bytes already written, e.g. a count or a length placeholder.
     */
    public void writeU16At(int value, int at) {
        // Does not grow or move position, so at + 1 must already lie inside the buffer.
        buffer[at] = (byte) (value >>> 8);
        buffer[at + 1] = (byte) value;
    }

    private void grow(int n) {
        if (position + n > buffer.length) {
            // Doubling keeps growth amortised. For a 512-byte buffer at position 510 with n = 4,
            // the new size is max(1024, 514) = 1024. For a size-0 buffer, doubling gives 0, so
            // position + n decides the size.
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, position + n));
        }
    }
}
