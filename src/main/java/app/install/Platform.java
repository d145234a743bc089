package app.install;

import java.io.IOException;
import java.nio.channels.Selector;

public final class Platform {
    /**
     * The selector of the one I/O loop thread that serves the clients.
     */
    public static Selector selector() throws IOException {
        throw new UnsupportedOperationException();
    }
}
