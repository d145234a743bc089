package webkit;

import android.os.Build;

import androidx.webkit.internal.WebViewGlueCommunicator;

import java.util.Arrays;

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
        return Arrays.asList(WebViewGlueCommunicator.getFactory().getWebViewFeatures()).contains(name);
    }
}
