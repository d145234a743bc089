/*
 * A single-method callback that reports failure as an integer code.
 */
package errors;

public interface ErrorCallback {
    void onError(int errorCode);
}
