package base;

import android.location.Location;
import android.util.Log;

import java.util.HashMap;

public final class Helpers {
    public static HashMap<String, Object> toMap(Location location) {
        throw new UnsupportedOperationException();
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
