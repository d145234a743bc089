package cn.jpush.android.ab;

/**
 * Location error codes: d gives the code string, c its description.
 */
public final class e_2 {
    /** Indexed by error code: its code string and its description. */
    private static final String[][] ERRORS = {
            {"PERMISSION_DENIED", "User denied permissions to access the device's location."},
            {"LOCATION_SERVICES_DISABLED", "The location service on the device is disabled."},
            {"POSITION_UNAVAILABLE", "An error occurred while acquiring the device's position."},
    };

    public static String d(int errorCode) {
        return ERRORS[errorCode][0];
    }

    public static String c(int errorCode) {
        return ERRORS[errorCode][1];
    }
}
