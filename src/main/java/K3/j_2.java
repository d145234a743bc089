/*
 * Binder transport whose holder can be swapped: d wraps a new listener in a fresh R.K_2, replacing
 * the old holder.
 */
package K3;

import android.os.Binder;

/**
 * The transport that carries location updates to a listener.
 */
public final class j_2 extends Binder {
    /**
     * Holds the listener the updates go to.
     */
    public R.K_2 holder;

    public j_2(R.K_2 holder) {
        this.holder = holder;
    }

    public void d(A3.j_2 listener) {
        this.holder = new R.K_2(listener);
    }
}
