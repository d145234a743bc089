/*
 * Holds one DNS query for a TCP connection: the parsed query, its encoded bytes, its deadline, the
 * channel it goes out on and the callback that gets the reply or the error.
 */
package app.install;

import app.core.ResponseCallback;

import java.nio.channels.SocketChannel;

public final class TcpTransaction {
    public final DnsMessage query;
    public final byte[] payload;
    public final long deadline;
    public final SocketChannel channel;
    public final ResponseCallback callback;
    /** Set once the query is written; it stays in its connection's pending queue until the reply. */
    boolean sent;

    public TcpTransaction(DnsMessage query, byte[] payload, long deadline, SocketChannel channel, ResponseCallback callback) {
        this.query = query;
        this.payload = payload;
        this.deadline = deadline;
        this.channel = channel;
        this.callback = callback;
    }
}
