/*
 * Single shared instance whose Context must be set before SDK code runs; the tests assign it in
 * setUp.
 */
package x4;

import android.content.Context;

/**
 * Holds the Application (a) for the SDK.
 */
public final class g_2 {
    public static final g_2 f = new g_2();
    public Context a;
}
