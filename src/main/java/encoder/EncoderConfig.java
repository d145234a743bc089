/*
 * Immutable values that VideoEncoder turns into its MediaFormat. bitRate is in bits per second and
 * frameRate in frames per second. colorFormat also decides between surface input and buffer input.
 */
package encoder;

import android.util.Size;

/**
 * What the video encoder is configured with; profile is -1 when none is given.
 */
public final class EncoderConfig {
    public final String mimeType;
    public final Size resolution;
    public final int frameRate;
    public final int bitRate;
    public final int colorFormat;
    public final int profile;

    public EncoderConfig(String mimeType, Size resolution, int frameRate, int bitRate, int colorFormat, int profile) {
        this.mimeType = mimeType;
        this.resolution = resolution;
        this.frameRate = frameRate;
        this.bitRate = bitRate;
        this.colorFormat = colorFormat;
        this.profile = profile;
    }
}
