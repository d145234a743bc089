package app.install;

import app.core.ResponseCallback;

import java.nio.channels.DatagramChannel;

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
}
