package encoder;

import java.util.concurrent.Executor;

/**
 * A MediaCodec video encoder.
 */
public final class VideoEncoder {
    public String tag;
    public EncoderInput input;

    public VideoEncoder(Executor executor, EncoderConfig config) throws InvalidConfigException {
        throw new UnsupportedOperationException();
    }
}
