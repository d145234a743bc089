/*
 * Shared location state: a set of location clients held inside manager, and a map of pending
 * requests keyed by string. The set ignores duplicate clients. HashSet and HashMap are not
 * thread-safe.
 */
package app.location;

import geo.LocationClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The location method handler's clients (manager.clients) and pending requests.
 */
public final class LocationMethodHandler {
    public final Manager manager = new Manager();
    public final Map<String, Object> pendingRequests = new HashMap<>();

    public static final class Manager {
        public final Set<LocationClient> clients = new HashSet<>();
    }
}
