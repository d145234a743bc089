package app.install;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The init's status; tasks queue the request and wait on the latch until init ends.
 */
public final class InitState {
    public volatile InitStatus status = InitStatus.IDLE;
    public final LinkedBlockingQueue<Object> requests = new LinkedBlockingQueue<>(1);
    public final Object request = new Object();
    public final CountDownLatch latch = new CountDownLatch(1);

    public boolean isReady() {
        return this.status == InitStatus.SUCCEEDED || this.status == InitStatus.FAILED;
    }
}
