/*
 * Rejection policy that drops the task without running it or throwing; at most it logs which
 * executor refused it.
 */
package app.install;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class RejectedTaskHandler implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        if (D_2.i)
            D_2.d("Task rejected by " + executor.toString());
    }
}
