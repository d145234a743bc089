/*
 * Decides Play services availability from the package manager alone and returns a ConnectionResult
 * code, checking in a fixed order.
 */
package y3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * Play services availability.
 */
public class e_2 {
    /**
     * SUCCESS when Play services are installed, enabled and at least minVersion; else why not.
     */
    public int b(Context context, int minVersion) {
        PackageInfo info;
        try {
            // Flags 0 request no extra package details; only versionCode and applicationInfo are
            // read below.
            info = context.getPackageManager().getPackageInfo(GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE, 0);
        }
        catch(PackageManager.NameNotFoundException e) {
            // A missing package returns at once, before the version or enabled checks.
            return ConnectionResult.SERVICE_MISSING;
        }
        // Version is checked before the enabled flag, so an old and disabled install reports
        // SERVICE_VERSION_UPDATE_REQUIRED, not SERVICE_DISABLED.
        if(info.versionCode < minVersion) {
            return ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
        }
        return info.applicationInfo.enabled ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_DISABLED;
    }
}
