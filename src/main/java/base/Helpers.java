/*
 * Static helpers. toMap copies a Location's fields into a map. logError writes to the Android log
 * at error level.
 */
package base;

import android.location.Location;
import android.util.Log;

import java.util.HashMap;

public final class Helpers {
    public static HashMap<String, Object> toMap(Location location) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("latitude", location.getLatitude());
        map.put("longitude", location.getLongitude());
        // Location.getTime is milliseconds since the epoch in UTC, stored as a Long.
        map.put("timestamp", location.getTime());
        map.put("altitude", location.getAltitude());
        // The float values are widened, so every value except timestamp is a Double.
        map.put("accuracy", (double) location.getAccuracy());
        map.put("heading", (double) location.getBearing());
        map.put("speed", (double) location.getSpeed());
        return map;
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
