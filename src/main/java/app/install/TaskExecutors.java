/*
 * Creates two static thread pools at class load, each with at most 10 threads, a 10-second idle
 * timeout and a 30-slot queue.
 */
package app.install;

import app.threads.WorkerThreadFactory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TaskExecutors {
    public static final ThreadPoolExecutor primaryExecutor;
    public static final ThreadPoolExecutor secondaryExecutor;

    static {
        // Both pools share one thread factory and one rejection handler.
        WorkerThreadFactory threadFactory = new WorkerThreadFactory(1);
        RejectedTaskHandler rejectedHandler = new RejectedTaskHandler();
        // With a bounded queue, threads beyond the core count start only once 30 tasks are
        // waiting; for example, the secondary pool runs 3, queues 30, grows to 10, and the 41st
        // concurrent task is dropped by the handler.
        primaryExecutor = new ThreadPoolExecutor(5, 10, 10,
                TimeUnit.SECONDS, new LinkedBlockingQueue<>(30), threadFactory, rejectedHandler);
        secondaryExecutor = new ThreadPoolExecutor(3, 10, 10,
                TimeUnit.SECONDS, new LinkedBlockingQueue<>(30), threadFactory, rejectedHandler);
        // Core threads also expire after 10 idle seconds, so an idle pool shrinks to zero threads.
        primaryExecutor.allowCoreThreadTimeOut(true);
        secondaryExecutor.allowCoreThreadTimeOut(true);
    }
}
