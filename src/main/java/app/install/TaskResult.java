package app.install;

import app.core.RequestResult;

/**
 * A task's outcome: the data in a, or the error code in b.
 */
public final class TaskResult {
    public String a;
    public final ResultCode b;

    public TaskResult(ResultCode error) {
        this.b = error;
    }

    public static TaskResult ofData(String data) {
        TaskResult result = new TaskResult(null);
        result.a = data;
        return result;
    }

    public static TaskResult ofResult(RequestResult result) {
        return result.success ? ofData(result.body) : ResultCode.REQUEST_FAIL.withMessage(result.error);
    }
}
