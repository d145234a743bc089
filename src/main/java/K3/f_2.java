/*
 * Binder that pairs a completion source with the transport used by a listener registration.
 */
package K3;

import android.os.Binder;

/**
 * The status callback of a listener registration.
 */
public final class f_2 extends Binder {
    public final O3.f_2 source;
    public final j_2 transport;

    public f_2(O3.f_2 source, j_2 transport) {
        this.source = source;
        this.transport = transport;
    }
}
