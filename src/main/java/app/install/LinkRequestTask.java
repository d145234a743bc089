/*
 * Base for tasks that wait on shared initialization before producing a result. execute() runs the
 * task itself on the secondary pool and bounds it by getTimeout(). call() first records an event
 * through prepare(); then, unless init has already finished, it queues the init request and waits
 * on the latch for up to the same timeout. The outcome is chosen from the init state afterwards:
 * not ready gives a timeout result, success defers to buildResult(), and anything else returns an
 * init error carrying the stored message.
 */
package app.install;

import android.content.pm.PackageManager;

import app.task.BaseTask;

import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import o.M0_2;

public abstract class LinkRequestTask extends BaseTask implements Callable {
    @Override
    public final Object call() throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        this.prepare();

        InitState state = initState();
        String name = this.getName();
        long timeout = this.getTimeout();

        // When init is already done, the request and the wait are both skipped.
        if (state.status == null || state.status == InitStatus.IDLE || state.status == InitStatus.RUNNING || state.status == InitStatus.FAILED) {
            state.requests.offer(state.request);
            try {
                state.latch.await(timeout, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                if (D_2.i) {
                    D_2.d("%s awaitInit interrupted", name);
                }
            }
        }

        // The state is checked only after the wait; a latch timeout or interrupt falls through to
        // this readiness check, which reports REQUEST_TIMEOUT when init is not ready.
        if (!initState().isReady()) {
            return new TaskResult(ResultCode.REQUEST_TIMEOUT);
        } else if (initState().status == InitStatus.SUCCEEDED) {
            return buildResult();
        } else {
            String message = dataStore().getInitMessage();
            return ResultCode.INIT_ERROR.withMessage(message);
        }
    }

    @Override
    public final TaskResult execute() {
        Future<TaskResult> future = TaskExecutors.secondaryExecutor.submit(this);
        try {
            return future.get(this.getTimeout(), TimeUnit.SECONDS);
        } catch (TimeoutException e) {
            // cancel(true) interrupts the worker, and call() treats that as an early end to its
            // latch wait.
            future.cancel(true);
            return new TaskResult(ResultCode.REQUEST_TIMEOUT);
        } catch (Exception e) {
            return ResultCode.REQUEST_FAIL.withMessage(e.getMessage());
        }
    }

    public void prepare() {
        events().track(getName());
    }


    public abstract TaskResult buildResult() throws PackageManager.NameNotFoundException, NoSuchAlgorithmException;

    public abstract int getTimeout();

    public LinkRequestTask(M0_2 context, TaskCallback callback) {
        super(context, callback);
    }
}
