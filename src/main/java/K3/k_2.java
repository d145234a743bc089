package K3;

import android.os.IInterface;

import java.util.HashMap;

/**
 * The location client: transports by listener key (A), the service's features (j) and the
 * service (l).
 */
public class k_2 extends B3.h_2 {
    public final HashMap<A3.h_2, j_2> A = new HashMap<>();

    @Override
    public int d() {
        throw new UnsupportedOperationException();
    }

    public y3.c_2[] j() {
        throw new UnsupportedOperationException();
    }

    public IInterface l() {
        throw new UnsupportedOperationException();
    }
}
