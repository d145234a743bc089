package app.install;

/**
 * An error code; withMessage gives a result whose code carries the message.
 */
public final class ResultCode {
    public static final ResultCode INIT_ERROR = new ResultCode(-1, null);
    public static final ResultCode REQUEST_FAIL = new ResultCode(-2, null);
    public static final ResultCode REQUEST_TIMEOUT = new ResultCode(-3, null);
    public static final ResultCode INVALID_DATA = new ResultCode(-4, null);
    public static final ResultCode REQUEST_EXCEPTION = new ResultCode(-5, null);

    public final int code;
    public final String message;

    public ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public TaskResult withMessage(String message) {
        return new TaskResult(new ResultCode(this.code, message));
    }

    @Override
    public String toString() {
        return this.code + ": " + this.message;
    }
}
