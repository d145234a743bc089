/*
 * Creates daemon threads named "link-<kind>-<n>", where n counts from 1 for each factory. Daemon
 * threads do not keep the process from exiting.
 */
package app.threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {
    public final int kind;
    private final AtomicInteger count = new AtomicInteger();

    public WorkerThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // For kind 3, successive threads are named link-3-1, link-3-2 and so on. incrementAndGet
        // keeps the numbers unique across threads.
        Thread thread = new Thread(runnable, "link-" + this.kind + "-" + this.count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
