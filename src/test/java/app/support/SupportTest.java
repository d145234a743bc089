/*
 * Checks FeatureChecker.isFeatureSupported and WebViewPackageInfo under Robolectric. Features can
 * be reported by the platform or added to the WebView APK's feature set, and the package comes
 * from WebViewFactory's static sPackageInfo.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.webkit.WebViewFactory;

import androidx.webkit.internal.ApiFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    @Test
    public void featureIsSupportedFromItsLevel() {
        // Under the runner's SDK, FORCE_DARK is reported as supported and WEB_MESSAGE_LISTENER is
        // not. A name outside the known list throws instead of returning false.
        assertTrue(FeatureChecker.isFeatureSupported("FORCE_DARK"));
        assertFalse(FeatureChecker.isFeatureSupported("WEB_MESSAGE_LISTENER"));
        Exception e = assertThrows(RuntimeException.class, () -> FeatureChecker.isFeatureSupported("NO"));
        assertEquals("Unknown feature NO", e.getMessage());
    }

    @Test
    public void theProviderMayPassWhatThePlatformLacks() {
        // Adding the name to the APK feature set flips the answer even though the platform lacks
        // it. It is removed afterwards because the set outlives the test.
        ApiFeature.getWebViewApkFeaturesForTesting().add("WEB_MESSAGE_LISTENER");
        assertTrue(FeatureChecker.isFeatureSupported("WEB_MESSAGE_LISTENER"));
        ApiFeature.getWebViewApkFeaturesForTesting().remove("WEB_MESSAGE_LISTENER");
    }

    @Test
    public void webViewPackageIsTheLoadedOne() throws Exception {
        // The answer is whatever WebViewFactory.sPackageInfo holds, the same object with no copy,
        // so it is null until the field is set; the field is reset afterwards.
        assertNull(WebViewPackageInfo.getWebViewPackageInfo());
        PackageInfo loaded = new PackageInfo();
        ReflectionHelpers.setStaticField(WebViewFactory.class, "sPackageInfo", loaded);
        assertSame(loaded, WebViewPackageInfo.getWebViewPackageInfo());
        ReflectionHelpers.setStaticField(WebViewFactory.class, "sPackageInfo", null);
    }
}
