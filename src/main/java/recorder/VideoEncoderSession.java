/*
 * A mutable holder for two executors and a VideoEncoder, all null until they are assigned.
 */
package recorder;

import encoder.VideoEncoder;

import java.util.concurrent.Executor;

public final class VideoEncoderSession {
    public Executor executor;
    public Executor callbackExecutor;
    public VideoEncoder videoEncoder;
}
