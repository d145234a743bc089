package app.core;

import java.util.Map;

/**
 * Posts to the link service.
 */
public final class Remote {
    public RequestResult post(Map params) {
        throw new UnsupportedOperationException();
    }
}
