package app.install;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * One TCP connection, kept in the client's map under the server address until it fails or the
 * server closes it. Messages go both ways behind a 2-byte length.
 */
public final class TcpChannel {
    public final NioClient client;
    public final SocketChannel channel;
    /** Transactions waiting to be written or for their reply. */
    public final Queue<TcpTransaction> pending = new ConcurrentLinkedQueue<>();
    private final ByteBuffer length = ByteBuffer.allocate(2);
    private ByteBuffer out;
    private ByteBuffer in;

    public TcpChannel(NioClient client, SocketChannel channel) throws IOException {
        this.client = client;
        this.channel = channel;
        ((Map) client.transactions).put(channel.getRemoteAddress(), this);
    }

    /**
     * Registers the channel, or sets its interest again when it is registered, so new pending
     * transactions get written.
     */
    void register(Selector selector) {
        try {
            channel.register(selector, channel.isConnectionPending() ? SelectionKey.OP_CONNECT
                    : SelectionKey.OP_READ | SelectionKey.OP_WRITE, this);
        } catch (IOException e) {
            fail(0, e);
        }
    }

    /**
     * Fails the transactions past their deadline at now, or, given an error, closes and fails
     * them all. Returns the nanoseconds left to the nearest remaining deadline.
     */
    long fail(long now, IOException error) {
        if (error != null) {
            NioClient.closeQuietly(channel);
            ((Map) client.transactions).values().remove(this);
        }
        long wait = Long.MAX_VALUE;
        for (TcpTransaction transaction : pending) {
            if (error != null || now - transaction.deadline >= 0) {
                pending.remove(transaction);
                transaction.callback.onError(error != null ? error : new SocketTimeoutException("DNS query timed out"));
            } else {
                wait = Math.min(wait, transaction.deadline - now);
            }
        }
        return wait;
    }

    void onReady(SelectionKey key) {
        try {
            if (key.isConnectable()) {
                channel.finishConnect();
                key.interestOps(SelectionKey.OP_READ | SelectionKey.OP_WRITE);
                return;
            }
            if (key.isWritable() && out == null) {
                key.interestOps(SelectionKey.OP_READ);
                for (TcpTransaction transaction : pending) {
                    if (!transaction.sent) {
                        transaction.sent = true;
                        out = ByteBuffer.allocate(transaction.payload.length + 2);
                        out.putShort((short) transaction.payload.length).put(transaction.payload).flip();
                        key.interestOps(SelectionKey.OP_READ | SelectionKey.OP_WRITE);
                        break;
                    }
                }
            }
            if (key.isWritable() && out != null) {
                channel.write(out);
                out = out.hasRemaining() ? out : null;
            }
            if (key.isReadable()) {
                read();
            }
        } catch (IOException e) {
            fail(0, e);
        }
    }

    /** Reads a length, then the message, which goes to the transaction with its id. */
    private void read() throws IOException {
        while (true) {
            ByteBuffer buffer = in != null ? in : length;
            if (channel.read(buffer) < 0) {
                throw new EOFException("DNS server closed the connection");
            }
            if (buffer.hasRemaining()) {
                return;
            }
            in = in != null ? null : ByteBuffer.allocate(length.getShort(0) & 0xffff);
            length.clear();
            if (in == null) {
                int id = buffer.limit() < 2 ? -1 : buffer.getShort(0) & 0xffff;
                for (TcpTransaction transaction : pending) {
                    if (transaction.sent && transaction.callback.id == id) {
                        pending.remove(transaction);
                        transaction.callback.onResponse(buffer.array());
                        break;
                    }
                }
            }
        }
    }
}
