package recorder;

import base.StreamSpec;

import futures.Completer;

/**
 * Takes the encoder's surface for the session and completes the completer.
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
}
