/*
 * Location client. It keeps per-listener transports in a map, reports its minimum version and
 * builds service proxies over one binder.
 */
package K3;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import java.util.HashMap;

/**
 * The location client: transports by listener key (A), the service's features (j) and the
 * service (l).
 */
public class k_2 extends B3.h_2 {
    /**
     * Keys match by listener identity plus type string, as A3.h_2 defines.
     */
    public final HashMap<A3.h_2, j_2> A = new HashMap<>();
    /**
     * The location service binder.
     */
    public final IBinder service;
    /**
     * The features the service advertises, or null.
     */
    public final y3.c_2[] features;

    public k_2(IBinder service, y3.c_2[] features) {
        this.service = service;
        this.features = features;
    }

    @Override
    public int d() {
        return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    public y3.c_2[] j() {
        return this.features;
    }

    public IInterface l() {
        // Each call builds a new D_2 over the same binder.
        return new D_2(this.service);
    }
}
