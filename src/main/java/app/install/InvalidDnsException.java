/*
 * Argument error for DNS values; with kind 2 the message names a type, and any other kind names a
 * class.
 */
package app.install;

public final class InvalidDnsException extends IllegalArgumentException {

    public InvalidDnsException(String message) {
        super(message);
    }

    public InvalidDnsException(int value, int kind) {
        super(kind != 2 ? "Invalid DNS class: " + value
                : "Invalid DNS type: " + value);
    }
}
