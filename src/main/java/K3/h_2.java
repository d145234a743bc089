/*
 * Binder that holds a result value and the completion source it belongs to.
 */
package K3;

import android.os.Binder;

/**
 * The status callback that completes the task source.
 */
public final class h_2 extends Binder {
    public final Object result;
    public final O3.f_2 source;

    public h_2(Object result, O3.f_2 source) {
        this.result = result;
        this.source = source;
    }
}
