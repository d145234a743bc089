package recorder;

import android.view.Surface;

import base.StreamSpec;

import futures.Completer;

/**
 * Takes the encoder's surface for the session and completes the completer with it.
 */
public final class SurfaceUpdateListener {
    public final VideoEncoderSession session;
    public final Completer completer;
    public final StreamSpec spec;

    public SurfaceUpdateListener(VideoEncoderSession session, Completer completer, StreamSpec spec) {
        this.session = session;
        this.completer = completer;
        this.spec = spec;
    }

    public void onSurfaceUpdate(Surface surface) {
        completer.set(surface);
    }
}
