package webkit;

import android.os.Build;

public final class StartupFeatures {
    /** The WebView features the app checks; building them fills NamedFeature.ALL. */
    private static final NamedFeature[] FEATURES = {
        new ApiFeature("VISUAL_STATE_CALLBACK", Build.VERSION_CODES.M),
        new ApiFeature("SAFE_BROWSING_ENABLE", Build.VERSION_CODES.O),
        new ApiFeature("FORCE_DARK", Build.VERSION_CODES.Q),
        new ApiFeature("WEB_MESSAGE_LISTENER", ApiFeature.NO_PLATFORM),
    };

    /** Touching this field first builds FEATURES above. */
    public static final StartupFeature DEFAULT = new StartupFeature();
}
