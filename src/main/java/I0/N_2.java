/*
 * Checked exception for parse failures that carries only a message.
 */
package I0;

/**
 * A parser error.
 */
public final class N_2 extends Exception {
    public N_2(String message) {
        super(message);
    }
}
