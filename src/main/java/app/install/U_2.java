/*
 * Handles an uncaught exception by logging the thread's name and the error. The kind and events
 * fields play no part in that.
 */
package app.install;

/**
 * Uncaught exception handler of the events thread.
 */
public final class U_2 implements Thread.UncaughtExceptionHandler {
    public final int kind;
    public final D.j_2 events;

    public U_2(int kind, D.j_2 events) {
        this.kind = kind;
        this.events = events;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // The error is logged only while D_2.i is true; otherwise it is dropped.
        if (D_2.i) {
            D_2.l("%s stopped: %s", thread.getName(), error);
        }
    }
}
