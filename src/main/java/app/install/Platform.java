package app.install;

import java.io.IOException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class Platform {
    /** The clients whose registrations the I/O loop takes up; a dropped client leaves the set. */
    static final Set<NioClient> clients = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    private static Selector selector;

    /**
     * The selector of the one I/O loop thread that serves the clients.
     */
    public static synchronized Selector selector() throws IOException {
        if (selector == null) {
            selector = Selector.open();
            Thread thread = new Thread(Platform::loop, "dns-io");
            thread.setDaemon(true);
            thread.start();
        }
        return selector;
    }

    /**
     * Registers what the clients queued, fails what is past its deadline, then waits until the
     * nearest deadline or a wakeup and serves the ready channels.
     */
    private static void loop() {
        Selector selector = Platform.selector;
        while (true) {
            try {
                synchronized (clients) {
                    for (NioClient client : clients) {
                        Object next;
                        while ((next = client.registrations.poll()) != null) {
                            if (next instanceof UdpTransaction) {
                                ((UdpTransaction) next).register(selector);
                            } else {
                                ((TcpChannel) next).register(selector);
                            }
                        }
                    }
                }
                long now = System.nanoTime();
                long wait = Long.MAX_VALUE;
                for (SelectionKey key : selector.keys()) {
                    Object next = key.attachment();
                    if (key.isValid()) {
                        wait = Math.min(wait, next instanceof UdpTransaction
                                ? ((UdpTransaction) next).expire(now) : ((TcpChannel) next).fail(now, null));
                    }
                }
                selector.select(Math.max(1, wait / 1000000 + 1));
                for (SelectionKey key : selector.selectedKeys()) {
                    Object next = key.attachment();
                    if (key.isValid() && next instanceof UdpTransaction) {
                        ((UdpTransaction) next).onReady(key);
                    } else if (key.isValid()) {
                        ((TcpChannel) next).onReady(key);
                    }
                }
                selector.selectedKeys().clear();
            } catch (IOException | RuntimeException e) {
                // The loop goes on; what it could not serve fails at its deadline.
            }
        }
    }
}
