/*
 * Byte cursor. Reads advance b, a() counts the bytes left before the limit c, and F or E reset b
 * to 0.
 */
package L0;

import java.nio.charset.Charset;

/**
 * A byte buffer: data (a_4), position (b) and limit (c).
 */
public final class v_2 {
    public byte[] a_4 = C_2.f;
    public int b;
    public int c;

    /**
     * Wraps data up to limit, at position 0.
     */
    public void F(int limit, byte[] data) {
        this.a_4 = data;
        this.c = limit;
        this.b = 0;
    }

    /**
     * Sets the limit to size, growing the array if it is too small, at position 0.
     */
    public void E(int size) {
        // An array that is large enough is reused without clearing, so old bytes past size remain.
        F(size, this.a_4.length < size ? new byte[size] : this.a_4);
    }

    public void H(int position) {
        this.b = position;
    }

    public void I(int count) {
        this.b += count;
    }

    /**
     * The bytes left.
     */
    public int a() {
        return this.c - this.b;
    }

    /**
     * Reads an unsigned byte.
     */
    public int v() {
        return this.a_4[this.b++] & 0xFF;
    }

    /**
     * Reads an unsigned big-endian short.
     */
    public int B() {
        // The left operand is evaluated first, so the first byte is the high one: bytes 0x01 0x02
        // give 258.
        return v() << 8 | v();
    }

    public void f(int offset, byte[] target, int length) {
        System.arraycopy(this.a_4, this.b, target, offset, length);
        this.b += length;
    }

    /**
     * Reads a line ended by "\n", "\r" or "\r\n", or null when no bytes are left.
     */
    public String i(Charset charset) {
        // A blank line gives "" and only the end of data gives null, so callers can tell the two
        // apart.
        if (a() == 0) {
            return null;
        }
        int end = this.b;
        // A last line with no line ending is still returned, up to the limit c.
        while (end < this.c && this.a_4[end] != '\n' && this.a_4[end] != '\r') {
            end++;
        }
        String line = t(end - this.b, charset);
        // Both ending bytes are skipped, so "a\r\nb" reads as "a" and then "b", with no empty line
        // between them.
        if (this.b < this.c && this.a_4[this.b] == '\r') {
            this.b++;
        }
        if (this.b < this.c && this.a_4[this.b] == '\n') {
            this.b++;
        }
        return line;
    }

    public String t(int length, Charset charset) {
        String text = new String(this.a_4, this.b, length, charset);
        this.b += length;
        return text;
    }
}
