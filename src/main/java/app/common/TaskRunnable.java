package app.common;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Kind 21 offers one key/value pair to the queue.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object task;
    public final LinkedBlockingQueue queue;

    public TaskRunnable(int kind, Object task, LinkedBlockingQueue queue) {
        this.kind = kind;
        this.task = task;
        this.queue = queue;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
