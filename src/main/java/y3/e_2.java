package y3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Play services availability.
 */
public class e_2 {
    /**
     * 0 when com.google.android.gms is installed, enabled and at least minVersion; else 1 missing,
     * 2 too old, 3 disabled.
     */
    public int b(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        }
        catch(PackageManager.NameNotFoundException e) {
            return 1;
        }
        if(info.versionCode < minVersion) {
            return 2;
        }
        return info.applicationInfo.enabled ? 0 : 3;
    }
}
