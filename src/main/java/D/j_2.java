/*
 * Queues event names for later handling and keeps a static reference to the newest instance.
 */
package D;

import app.install.D_2;

import java.util.concurrent.BlockingQueue;

/**
 * The events handler: lock (a_4), Application (b), queue (c), handler (d), lifecycle callbacks (e).
 * A tracked event waits in the queue, which holds one, until the "el" thread hands it to the
 * handler, which posts it to the link service; an event that finds the queue full is dropped.
 */
public final class j_2 {
    /**
     * The events handler made last; the SDK's tasks track through it.
     */
    public static volatile j_2 f;

    public Object a_4;
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    public j_2() {
        // Each new instance overwrites f, so f always names the latest one built.
        f = this;
    }

    public void track(String name) {
        // The D_2 call happens only while D_2.i is true; the name is queued either way.
        if (D_2.i) {
            D_2.d("track %s", name);
        }
        trackQuietly(name);
    }

    /**
     * c must already hold a BlockingQueue, or this cast throws.
     */
    public void trackQuietly(String name) {
        ((BlockingQueue) this.c).offer(name);
    }
}
