/*
 * Builds a MediaFormat from an EncoderConfig, then creates and configures a MediaCodec encoder for
 * it. After that it picks the input kind. Any creation or configuration failure surfaces as
 * InvalidConfigException, so a constructed VideoEncoder always holds a configured codec.
 */
package encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * A MediaCodec video encoder. With the surface colour format its input is a SurfaceInput holding
 * the codec's input surface; otherwise a plain (byte buffer) input.
 */
public final class VideoEncoder {
    public String tag = "VideoEncoder";
    public EncoderInput input;
    private final MediaCodec codec;

    public VideoEncoder(Executor executor, EncoderConfig config) throws InvalidConfigException {
        MediaFormat format = MediaFormat.createVideoFormat(config.mimeType, config.resolution.getWidth(),
                config.resolution.getHeight());
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, config.colorFormat);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, config.frameRate);
        format.setInteger(MediaFormat.KEY_BIT_RATE, config.bitRate);
        // Requests a key frame every second.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        // -1 means no profile, so the codec's default profile applies.
        if (config.profile != -1) {
            format.setInteger(MediaFormat.KEY_PROFILE, config.profile);
        }
        try {
            // createEncoderByType throws IOException when no encoder exists and
            // IllegalArgumentException for a bad type. Both are wrapped.
            codec = MediaCodec.createEncoderByType(config.mimeType);
        } catch (IOException | IllegalArgumentException e) {
            throw new InvalidConfigException(e);
        }
        try {
            // There is no output surface and no crypto. The flag makes the codec an encoder.
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (IllegalArgumentException | MediaCodec.CodecException e) {
            // The codec is released before throwing because the constructor never completes, so no
            // other reference to it exists.
            codec.release();
            throw new InvalidConfigException(e);
        }
        // MediaCodec allows createInputSurface only after configure and before start, so this step
        // must stay here.
        if (config.colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
            SurfaceInput surfaceInput = new SurfaceInput(this);
            surfaceInput.surface = codec.createInputSurface();
            input = surfaceInput;
        } else {
            // Buffer input is an empty marker that holds no surface.
            input = new EncoderInput() {
            };
        }
    }
}
