/*
 * VideoConfigResolver reads the MIME from here. Both config suppliers pass colorFormat on, and it
 * also picks VideoEncoder's input kind.
 */
package recorder;

/**
 * The output format's MIME (null for the default) and the encoder's input colour format.
 */
public final class VideoSpec {
    public final String mimeType;
    public final int colorFormat;

    public VideoSpec(String mimeType, int colorFormat) {
        this.mimeType = mimeType;
        this.colorFormat = colorFormat;
    }
}
