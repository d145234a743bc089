package app.install;

/**
 * Receives a task's result; BaseTask.q() hands it over.
 */
public interface TaskCallback {
    void f(TaskResult result);
}
