package app.common;

import android.util.Pair;

import app.task.BaseTask;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Kind 21 offers one key/value pair to the queue: "pb" and the clipboard data that the task's data
 * store keeps (FM_pb_data).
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
        this.queue.offer(Pair.create("pb", ((BaseTask) this.task).dataStore().getStringPref("FM_pb_data", "")));
    }
}
