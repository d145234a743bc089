/*
 * Location service proxy that stamps every request parcel with the location manager descriptor.
 */
package K3;

import android.os.IBinder;

/**
 * The location service proxy.
 */
public final class D_2 extends I3.a {
    public D_2(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }
}
