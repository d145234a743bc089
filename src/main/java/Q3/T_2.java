/*
 * Decodes a big-endian int: bytes 00 00 01 02 give 258, and & 0xFF stops sign extension.
 */
package Q3;

public final class T_2 {
    /**
     * The big-endian int at offset.
     */
    public static int d(int offset, byte[] data) {
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8 | data[offset + 3] & 0xFF;
    }
}
