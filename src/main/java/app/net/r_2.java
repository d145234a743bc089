/*
 * A three-method interface: a position getter, f returning a long, and g, which fills a byte
 * array.
 */
package app.net;

/**
 * An extractor's input: position, length (f) and peek (g).
 */
public interface r_2 {
    long getPosition();

    long f();

    void g(int offset, byte[] target, int length);
}
