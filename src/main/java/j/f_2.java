/*
 * Moves events from a blocking queue onto a Handler, so they are processed on that Handler's
 * looper thread. run behaves the same for every kind.
 */
package j;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

/**
 * Kind 15 is the loop of the "el" thread: it hands each event from the events queue to the events
 * handler's Handler.
 */
public final class f_2 implements Runnable {
    public final int kind;
    public final D.j_2 events;

    public f_2(int kind, D.j_2 events) {
        this.kind = kind;
        this.events = events;
    }

    @Override
    public void run() {
        try {
            while (true) {
                // take blocks until an event arrives. Interrupting the thread leaves the loop
                // quietly and ends the thread.
                Object event = ((BlockingQueue) this.events.c).take();
                ((Handler) this.events.d).obtainMessage(0, event).sendToTarget();
            }
        } catch (InterruptedException ignored) {
        }
    }
}
