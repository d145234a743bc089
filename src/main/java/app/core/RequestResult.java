package app.core;

/**
 * A post's outcome: success, and the answer's body or the error.
 */
public final class RequestResult {
    public final boolean success;
    public final String body;
    public final String error;

    public RequestResult(boolean success, String body, String error) {
        this.success = success;
        this.body = body;
        this.error = error;
    }
}
