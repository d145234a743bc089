/*
 * Returns the loaded WebView package's PackageInfo by reflectively calling a static method on the
 * platform's WebViewFactory class. Lookup and invocation failures are thrown to the caller.
 */
package app.support;

import android.content.pm.PackageInfo;
import android.net.Uri;

import java.lang.reflect.InvocationTargetException;
import java.util.WeakHashMap;

public abstract class WebViewPackageInfo {

    public static final int defaultValue = 0;

    static {
        Uri.parse("*");
        Uri.parse("");
        new WeakHashMap<>();
    }

    public static PackageInfo getWebViewPackageInfo()
            throws
            ClassNotFoundException,
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException{

        // Throws ClassNotFoundException if the class cannot be found.
        Class<?> webViewFactory = Class.forName("android.webkit.WebViewFactory");

        // The static method is invoked with a null receiver, and its result is cast to
        // PackageInfo.
        return (PackageInfo) webViewFactory
                .getMethod("getLoadedPackageInfo")
                .invoke(null);
    }
}
