package app.install;

import java.io.Closeable;
import java.io.IOException;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Kind 0 is TCP, whose transactions map server addresses to connections; kind 1 is UDP, whose
 * transactions are a queue. Registrations hold what the I/O loop has still to take up: UDP
 * transactions, or TCP connections with new pending transactions.
 */
public final class NioClient {
    public final int kind;
    public final Object transactions;
    public final Queue<Object> registrations = new ConcurrentLinkedQueue<>();

    public NioClient(int kind) {
        this.kind = kind;
        this.transactions = kind == 0 ? new ConcurrentHashMap<>() : new ConcurrentLinkedQueue<>();
        Platform.clients.add(this);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
