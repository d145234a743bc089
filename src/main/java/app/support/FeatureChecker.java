package app.support;

import androidx.webkit.internal.ApiFeature;
import androidx.webkit.internal.ConditionallySupportedFeature;
import androidx.webkit.internal.StartupApiFeature;
import androidx.webkit.internal.WebViewFeatureInternal;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class FeatureChecker {

    /**
     * Returns true if any feature registered under this name passes either support check; an
     * unregistered name throws instead of returning false.
     */
    public static boolean isFeatureSupported(final String name) {
        // Touching the field runs the feature classes' static setup before the lookup.
        final StartupApiFeature startupFeature = WebViewFeatureInternal.STARTUP_FEATURE_SET_DATA_DIRECTORY_SUFFIX;
        final Collection<ConditionallySupportedFeature> features = Collections.unmodifiableSet(ApiFeature.values());
        final Set<ConditionallySupportedFeature> named = new HashSet<>();

        for (ConditionallySupportedFeature provided : features) {
            // Several features may share one name, so every match is collected.
            if (provided.getPublicFeatureName().equals(name)) {
                named.add(provided);
            }
        }

        if (named.isEmpty()) {
            throw new RuntimeException("Unknown feature " + name);
        }

        for (ConditionallySupportedFeature provided : named) {
            // Either check, the platform's or the WebView provider's, passing is enough.
            if (provided.isSupported()) {
                return true;
            }
        }
        return false;
    }
}
