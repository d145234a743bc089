/*
 * Created by VideoEncoder only for the surface colour format. encoder is its owner, and surface is
 * set straight after construction.
 */
package encoder;

import android.view.Surface;

import java.util.concurrent.Executor;

import recorder.SurfaceUpdateListener;

/**
 * The encoder's surface input; listener, executor and surface change under lock.
 */
public final class SurfaceInput implements EncoderInput {
    public final Object lock = new Object();
    public final VideoEncoder encoder;
    public SurfaceUpdateListener listener;
    public Executor listenerExecutor;
    public Surface surface;

    public SurfaceInput(VideoEncoder encoder) {
        this.encoder = encoder;
    }
}
