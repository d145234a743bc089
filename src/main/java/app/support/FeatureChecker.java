package app.support;

import common.Strings;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import webkit.Feature;
import webkit.NamedFeature;
import webkit.StartupFeature;
import webkit.StartupFeatures;

public abstract class FeatureChecker {

    /**
     * Returns true if any feature registered under this name passes either support check; an
     * unregistered name throws instead of returning false.
     */
    public static boolean isFeatureSupported(final String name) {
        // Touching the field runs the feature classes' static setup before the lookup.
        final StartupFeature le = StartupFeatures.DEFAULT;
        final Collection<Feature> features = Collections.unmodifiableSet(NamedFeature.ALL);
        final Set<Feature> named = new HashSet<>();

        for (Feature provided : features) {
            // Several features may share one name, so every match is collected. Each entry of ALL
            // must be a NamedFeature or the cast fails.
            if (((NamedFeature) provided).name.equals(name)) {
                named.add(provided);
            }
        }

        if (named.isEmpty()) {
            throw new RuntimeException(Strings.concat("Unknown feature ", name));
        }

        for (Feature provided : named) {
            // Either check passing is enough.
            if (((NamedFeature) provided).isSupportedByPlatform() || ((NamedFeature) provided)
                    .isSupportedByProvider()) {
                return true;
            }
        }
        return false;
    }
}
