package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.webkit.WebViewFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import webkit.ApiFeature;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    @Test
    public void featureIsSupportedFromItsLevel() {
        assertTrue(FeatureChecker.isFeatureSupported("FORCE_DARK"));
        assertFalse(FeatureChecker.isFeatureSupported("WEB_MESSAGE_LISTENER"));
        Exception e = assertThrows(RuntimeException.class, () -> FeatureChecker.isFeatureSupported("NO"));
        assertEquals("Unknown feature NO", e.getMessage());
    }

    @Test
    public void anyFeatureOfASharedNameMayPass() {
        new ApiFeature("T_SHARED", ApiFeature.NO_PLATFORM);
        new ApiFeature("T_SHARED", ApiFeature.NO_PLATFORM) {
            @Override
            public boolean isSupportedByProvider() {
                return true;
            }
        };
        assertTrue(FeatureChecker.isFeatureSupported("T_SHARED"));
    }

    @Test
    public void webViewPackageIsTheLoadedOne() throws Exception {
        assertNull(WebViewPackageInfo.getWebViewPackageInfo());
        PackageInfo loaded = new PackageInfo();
        ReflectionHelpers.setStaticField(WebViewFactory.class, "sPackageInfo", loaded);
        assertSame(loaded, WebViewPackageInfo.getWebViewPackageInfo());
        ReflectionHelpers.setStaticField(WebViewFactory.class, "sPackageInfo", null);
    }
}
