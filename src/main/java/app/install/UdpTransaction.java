/*
 * Runs one DNS query over UDP for the selector loop. register attaches this object to its channel.
 * onReady first writes the payload, then reads datagrams until one carries the query's id. expire
 * enforces the deadline. Every ending goes through fail, which closes the channel and removes the
 * transaction from the client's transactions queue.
 */
package app.install;

import app.core.ResponseCallback;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Arrays;
import java.util.Queue;

/**
 * One UDP query on its own connected channel, closed when the query ends.
 */
public final class UdpTransaction {
    public final NioClient client;
    public final int id;
    public final byte[] payload;
    public final long deadline;
    public final DatagramChannel channel;
    public final ResponseCallback callback;

    public UdpTransaction(NioClient client, int id, byte[] payload, long deadline, DatagramChannel channel, ResponseCallback callback) {
        this.client = client;
        this.id = id;
        this.payload = payload;
        this.deadline = deadline;
        this.channel = channel;
        this.callback = callback;
    }

    /**
     * The key starts with write interest and carries this object as its attachment, so the
     * selector can route readiness back to onReady. If registration throws, the query ends at
     * once.
     */
    void register(Selector selector) {
        try {
            channel.register(selector, SelectionKey.OP_WRITE, this);
        } catch (IOException e) {
            fail(e);
        }
    }

    /** Fails the query past its deadline; returns the nanoseconds left. */
    long expire(long now) {
        // Comparing now - deadline against 0, rather than now >= deadline, stays correct if the
        // clock value wraps. With deadline 1000 and now 1500 the query fails and -500 is returned.
        if (now - deadline >= 0) {
            fail(new SocketTimeoutException("DNS query timed out"));
        }
        return deadline - now;
    }

    /**
     * Sends the query, then reads until a datagram carries its id. An ICMP port unreachable comes
     * out of read as an exception.
     */
    void onReady(SelectionKey key) {
        try {
            if (key.isWritable()) {
                // A datagram write sends the whole payload or nothing. When it sends nothing,
                // interest stays on write and the send is retried on the next select.
                if (channel.write(ByteBuffer.wrap(payload)) > 0) {
                    key.interestOps(SelectionKey.OP_READ);
                }
                return;
            }
            // 65535 bytes holds any UDP payload, so no reply is truncated.
            ByteBuffer reply = ByteBuffer.allocate(65535);
            // The first two bytes of a DNS message are its id. A short datagram or a wrong id is
            // ignored, and the key keeps waiting for reads.
            if (channel.read(reply) >= 2 && (reply.getShort(0) & 0xffff) == id) {
                // On success, fail(null) closes and deregisters the query before the callback
                // runs, and reports no error.
                fail(null);
                callback.onResponse(Arrays.copyOf(reply.array(), reply.position()));
            }
        } catch (IOException e) {
            fail(e);
        }
    }

    private void fail(IOException error) {
        NioClient.closeQuietly(channel);
        ((Queue) client.transactions).remove(this);
        // A null error means the query succeeded, so only cleanup is done.
        if (error != null) {
            callback.onError(error);
        }
    }
}
