/*
 * The base for background jobs. Subclasses supply getName and execute. q schedules execute on
 * TaskExecutors.primaryExecutor and passes the result to the callback. The other accessors expose
 * parts of the shared M0_2 context.
 */
package app.task;

import app.core.Remote;
import app.install.InitState;
import app.install.TaskCallback;
import app.install.TaskExecutors;
import app.install.TaskResult;
import app.net.TaskHandler;

import o.M0_2;

/**
 * A link SDK task; q() runs execute() on a pool and hands the result to the callback.
 */
public abstract class BaseTask {
    public final M0_2 context;
    public final TaskCallback callback;

    public BaseTask(M0_2 context, TaskCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public abstract String getName();

    public abstract TaskResult execute();

    public final void q() {
        // q returns immediately. execute runs later on a pool thread.
        TaskExecutors.primaryExecutor.execute(() -> {
            TaskResult result = execute();
            // With a null callback the result is discarded. If execute throws, the callback is
            // never called.
            if (this.callback != null) {
                this.callback.f(result);
            }
        });
    }

    public InitState initState() {
        return this.context.initState;
    }

    public TaskHandler dataStore() {
        return this.context.dataStore();
    }

    public Remote remote() {
        return this.context.remote;
    }

    public D.j_2 events() {
        // Returns the static D.j_2.f whatever this task's context is.
        return D.j_2.f;
    }
}
