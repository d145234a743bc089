/*
 * Looks up a location error's code string or its description by row index. Only indices 0 to 2 are
 * valid. Any other index throws ArrayIndexOutOfBoundsException.
 */
package cn.jpush.android.ab;

/**
 * Location error codes: d gives the code string, c its description.
 */
public final class e_2 {
    /** Indexed by error code: its code string and its description. */
    private static final String[][] ERRORS = {
            {"PERMISSION_DENIED", "Permission to use the device's location was denied."},
            {"LOCATION_SERVICES_DISABLED", "Location services are turned off on the device."},
            {"POSITION_UNAVAILABLE", "The device's position could not be determined."},
    };

    public static String d(int errorCode) {
        return ERRORS[errorCode][0];
    }

    public static String c(int errorCode) {
        return ERRORS[errorCode][1];
    }
}
