/*
 * Hands the encoder's input surface to whoever waits on the completer's future. IndexedRunnable
 * kind 24 calls onSurfaceUpdate. session and spec are stored but not read here.
 */
package recorder;

import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import base.StreamSpec;

/**
 * Takes the encoder's surface for the session and completes the completer with it.
 */
public final class SurfaceUpdateListener {
    public final VideoEncoderSession session;
    public final CallbackToFutureAdapter.Completer<Surface> completer;
    public final StreamSpec spec;

    public SurfaceUpdateListener(VideoEncoderSession session, CallbackToFutureAdapter.Completer<Surface> completer, StreamSpec spec) {
        this.session = session;
        this.completer = completer;
        this.spec = spec;
    }

    public void onSurfaceUpdate(Surface surface) {
        // Only the first set completes the future. Later calls return false and change nothing.
        completer.set(surface);
    }
}
