/*
 * Encodes a DNS query into wire format, hands it to one of two NIO clients, then blocks the caller
 * until an answer arrives or the wait expires. send() writes the header and the four record
 * sections, dropping whole record sets when the message would exceed 65535 bytes. It then picks
 * TCP for payloads over 512 bytes and UDP otherwise. The transport side only queues a transaction
 * and wakes the shared selector. The reply comes back through a one-slot queue given to the
 * ResponseCallback, which send() polls with the same timeout used for the transaction deadline.
 */
package app.install;

import app.core.ResponseCallback;
import app.wire.ByteOutput;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.channels.DatagramChannel;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class DnsClient {
    public final InetSocketAddress server;
    public final NioClient udpClient;
    public final NioClient tcpClient;
    /**
     * Seconds used for both the transaction deadline and the caller's wait in send(); it is read
     * on each call, so a change affects only later queries.
     */
    public int timeoutSeconds = 10;

    /**
     * A null host falls back to a built-in resolver address; the name is resolved once here, and
     * the port is always 53, the standard DNS port.
     */
    public DnsClient(String serverHost) throws UnknownHostException {
        if (serverHost == null) {
            serverHost = "1.2.4.8";
        }
        this.server = new InetSocketAddress(InetAddress.getByName(serverHost), 53);
        tcpClient = new NioClient(0);
        udpClient = new NioClient(1);
    }


    public final DnsMessage send(DnsMessage query) {
        // Capacity 1, since a single result is expected per query.
        ArrayBlockingQueue<Object> queue = new ArrayBlockingQueue<>(1);
        ResponseCallback callback = new ResponseCallback(this, queue, query.header.id);

        ByteOutput out = new ByteOutput(2);
        int headerStart = out.position;
        // Header layout is id at offset 0, flags at 2 and the four section counts at 4, 6, 8 and
        // 10 from headerStart; the later back-patches rely on these offsets.
        out.writeU16(query.header.id);
        out.writeU16(query.header.flags);
        for (int count : query.header.counts) {
            out.writeU16(count);
        }
        androidx.datastore.preferences.protobuf.m0_2 compression = new androidx.datastore.preferences.protobuf.m0_2(29);
        int flags = query.header.flags;
        int additionalCount = 0;
        // Sections are indexed 0 to 3 (question, answer, authority, additional); a null list is
        // skipped without touching its count.
        for (int i = 0; i < 4; i++) {
            List<DnsRecord> records = query.sections[i];
            if (records != null) {
                int size = records.size();
                // savedPos and savedSize mark where the current record set began and how many
                // records came before it, so an oversize write drops the whole set rather than
                // part of it.
                int savedPos = out.position;
                int savedSize = 0;
                DnsRecord previousRecord = null;
                int sent = 0;
                for (int j = 0; j < size; j++) {
                    DnsRecord nextRecord = records.get(j);
                    // A change of type, class or name starts a new record set and moves the
                    // rollback mark to the current position.
                    if (previousRecord != null && (nextRecord.type != previousRecord.type
                            || nextRecord.dclass != previousRecord.dclass
                            || !nextRecord.name.equals(previousRecord.name))) {
                        savedPos = out.position;
                        savedSize = sent;
                    }
                    nextRecord.name.toWire(out, compression);
                    out.writeU16(nextRecord.type);
                    out.writeU16(nextRecord.dclass);
                    // Question entries carry only name, type and class; the other sections add a
                    // TTL, a 16-bit length placeholder and the record data, whose length is
                    // patched in afterwards.
                    if (i != 0) {
                        out.writeU32(nextRecord.ttl);
                        int lengthPos = out.position;
                        out.writeU16(0);
                        nextRecord.writeData(out, compression, false);
                        // The length excludes the 2-byte field itself: with lengthPos 30 and
                        // position 40 after the data, rdataLength is 8.
                        int rdataLength = out.position - lengthPos - 2;
                        out.writeU16At(rdataLength, lengthPos);
                    }
                    // Past 65535 bytes, roll back to the start of the current record set.
                    if (out.position > 65535) {
                        if (savedPos > out.position) {
                            throw new IllegalArgumentException("cannot jump past end of data");
                        }
                        out.position = savedPos;
                        // sent becomes the count before the dropped set, and the break means no
                        // later record in the section is written either.
                        sent = savedSize;
                        break;
                    }
                    previousRecord = nextRecord;
                    sent++;
                }
                // Example: five answer records whose last two form a set that crosses the limit
                // give sent 3 and skipped 2.
                int skipped = size - sent;
                // Truncation outside the additional section sets 0x0200, the TC flag in the DNS
                // header, writes the reduced count and stops encoding any further sections.
                if (skipped != 0 && i != 3) {
                    DnsHeader.checkFlag(6);
                    flags |= 0x0200;
                    int newCount = query.header.counts[i] - skipped;

                    out.writeU16At(newCount, headerStart + 4 + (i * 2));
                    // Later counts up to the authority section are zeroed here; the additional
                    // count is reset by the check after the loop, because additionalCount stays 0
                    // when the loop breaks early.
                    for (int k = i + 1; k < 3; k++) {
                        out.writeU16At(0, headerStart + 4 + (k * 2));
                    }
                    break;
                }
                // Dropping records from the additional section changes only its count and leaves
                // the flags as they were.
                if (i == 3) {
                    additionalCount = query.header.counts[i] - skipped;
                }
            }
        }
        // Header fields are rewritten only when they differ from the values first written.
        if (flags != query.header.flags) {
            out.writeU16At(flags, headerStart + 2);
        }

        int additionalCountMark = headerStart + 10;
        if (additionalCount != query.header.counts[3]) out.writeU16At(additionalCount, additionalCountMark);

        // The encoded length is recorded on the query, and a copy of the buffer cut to that length
        // becomes the payload.
        int length = out.position;
        query.size = length;
        byte[] payload = new byte[length];
        System.arraycopy(out.buffer, 0, payload, 0, length);

        // Messages over 512 bytes go over TCP, smaller ones over UDP.
        if (length > 512) {
            try {
                Selector selector = Platform.selector();
                long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(timeoutSeconds);
                // TCP reuses an existing connection looked up by server address in
                // tcpClient.transactions; a new non-blocking socket is opened only when none is
                // found.
                TcpChannel connection = (TcpChannel) ((Map) tcpClient.transactions).get(server);
                if (connection == null) {
                    SocketChannel channel = null;
                    try {
                        channel = SocketChannel.open();
                        channel.configureBlocking(false);
                        channel.connect(server);
                        connection = new TcpChannel(tcpClient, channel);
                    } catch (IOException e) {
                        if (channel != null) {
                            try {
                                channel.close();
                            } catch (IOException ignored) {
                            }
                        }
                        // When opening fails, the socket is closed and the error goes to the
                        // callback; connection stays null, so nothing is queued.
                        callback.onError(e);
                    }
                }
                if (connection != null) {
                    SocketChannel channel = connection.channel;
                    TcpTransaction transaction = new TcpTransaction(query, payload, deadline, channel, callback);
                    // Queues the transaction on the connection, registers the connection with
                    // tcpClient and wakes the selector so that a blocked select returns.
                    connection.pending.add(transaction);
                    tcpClient.registrations.add(connection);
                    selector.wakeup();
                }
            } catch (IOException e) {
                callback.onError(e);
            }
        } else {
            long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(timeoutSeconds);
            DatagramChannel channel = null;
            try {
                Selector selector = Platform.selector();
                // UDP opens a fresh non-blocking channel for each query, builds the transaction
                // with the query id and connects the channel to the server before queuing it on
                // udpClient.
                channel = DatagramChannel.open();
                channel.configureBlocking(false);
                UdpTransaction transaction = new UdpTransaction(udpClient, query.header.id, payload, deadline, channel, callback);
                channel.connect(server);
                ((Queue) udpClient.transactions).add(transaction);
                udpClient.registrations.add(transaction);
                selector.wakeup();
            } catch (IOException e) {
                NioClient.closeQuietly(channel);
                callback.onError(e);
            } catch (Throwable e) {
                NioClient.closeQuietly(channel);
            }
        }

        try {
            // Waits 100 ms longer than the transaction deadline, for example 10100 ms with the
            // default 10 seconds; only a DnsMessage is returned, and a timeout, an interrupt or
            // any other queued object gives null.
            Object message = queue.poll((timeoutSeconds * 1000L) + 100, TimeUnit.MILLISECONDS);
            if (message instanceof DnsMessage) {
                return (DnsMessage) message;
            } else return null;
        } catch (InterruptedException e) {
            return null;
        }
    }

}
