/*
 * A checked exception. VideoEncoder wraps the failure to create or configure its codec in it.
 */
package encoder;

public final class InvalidConfigException extends Exception {
    public InvalidConfigException(Throwable cause) {
        super(cause);
    }
}
