package webkit;

import java.util.HashSet;
import java.util.Set;

/**
 * A WebView feature under its name; ALL holds every one.
 */
public abstract class NamedFeature implements Feature {
    public static final Set<Feature> ALL = new HashSet<>();

    public final String name;

    public NamedFeature(String name) {
        this.name = name;
        ALL.add(this);
    }

    public abstract boolean isSupportedByPlatform();

    public abstract boolean isSupportedByProvider();
}
