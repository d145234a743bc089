package app.install;

import java.nio.channels.SocketChannel;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class TcpChannel {
    public final NioClient client;
    public final SocketChannel channel;
    public final Queue<TcpTransaction> pending = new ConcurrentLinkedQueue<>();

    public TcpChannel(NioClient client, SocketChannel channel) {
        this.client = client;
        this.channel = channel;
    }
}
