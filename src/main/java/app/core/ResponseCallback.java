package app.core;

import app.install.DnsClient;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Parses a reply to query id, or takes its error, and puts either in the waiting queue.
 */
public final class ResponseCallback {
    public final DnsClient client;
    public final ArrayBlockingQueue<Object> queue;
    public final int id;

    public ResponseCallback(DnsClient client, ArrayBlockingQueue<Object> queue, int id) {
        this.client = client;
        this.queue = queue;
        this.id = id;
    }

    public void onError(IOException error) {
        throw new UnsupportedOperationException();
    }
}
