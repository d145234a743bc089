package L0;

import java.nio.charset.Charset;

/**
 * A byte buffer: data (a_4), position (b) and limit (c).
 */
public final class v_2 {
    public byte[] a_4 = C_2.f;
    public int b;
    public int c;

    public void F(int limit, byte[] data) {
        throw new UnsupportedOperationException();
    }

    public void E(int size) {
        throw new UnsupportedOperationException();
    }

    public void H(int position) {
        throw new UnsupportedOperationException();
    }

    public void I(int count) {
        throw new UnsupportedOperationException();
    }

    public int a() {
        throw new UnsupportedOperationException();
    }

    public int v() {
        throw new UnsupportedOperationException();
    }

    public int B() {
        throw new UnsupportedOperationException();
    }

    public void f(int offset, byte[] target, int length) {
        throw new UnsupportedOperationException();
    }

    public String i(Charset charset) {
        throw new UnsupportedOperationException();
    }

    public String t(int length, Charset charset) {
        throw new UnsupportedOperationException();
    }
}
