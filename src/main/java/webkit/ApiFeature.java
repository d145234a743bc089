package webkit;

import android.os.Build;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A WebView feature that the platform has from SDK level minSdk on, and that the WebView provider
 * may also report under the same name.
 */
public class ApiFeature extends NamedFeature {
    /** Level for a feature that no platform release has: only the provider can support it. */
    public static final int NO_PLATFORM = Integer.MAX_VALUE;

    private final int minSdk;

    public ApiFeature(String name, int minSdk) {
        super(name);
        this.minSdk = minSdk;
    }

    @Override
    public boolean isSupportedByPlatform() {
        return Build.VERSION.SDK_INT >= minSdk;
    }

    @Override
    public boolean isSupportedByProvider() {
        return providerFeatures().contains(name);
    }

    /**
     * The feature names that the WebView provider already loaded by WebViewFactory lists through a
     * getSupportedFeatures() method; empty when none is loaded or it lists none.
     */
    private static Set<String> providerFeatures() {
        Set<String> names = new HashSet<>();
        try {
            Field loaded = Class.forName("android.webkit.WebViewFactory")
                    .getDeclaredField("sProviderInstance");
            loaded.setAccessible(true);
            Object provider = loaded.get(null);
            if (provider != null) {
                Object listed = provider.getClass().getMethod("getSupportedFeatures")
                        .invoke(provider);
                Collections.addAll(names, (String[]) listed);
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // No provider or no list: the provider supports nothing beyond the platform.
        }
        return names;
    }
}
