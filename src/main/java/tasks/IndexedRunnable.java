/*
 * Runs a deferred call chosen by kind, with two untyped arguments.
 */
package tasks;

import android.view.Surface;

import recorder.SurfaceUpdateListener;

/**
 * Kind 24 hands a surface (second) to a surface update listener (first).
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Other kinds do nothing. For kind 24, first must be a SurfaceUpdateListener and second a
        // Surface, or the casts throw ClassCastException.
        if (kind == 24) {
            ((SurfaceUpdateListener) first).onSurfaceUpdate((Surface) second);
        }
    }
}
