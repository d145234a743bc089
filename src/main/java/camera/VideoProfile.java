/*
 * An immutable encoder profile entry. VideoConfigResolver matches entries on mime.
 * ProfileEncoderConfigSupplier scales bitrate against width, height and frameRate.
 */
package camera;

/**
 * One encoder profile entry: MIME, size, bit rate, frame rate and codec profile.
 */
public final class VideoProfile {
    public final String mime;
    public final int width;
    public final int height;
    public final int bitrate;
    public final int frameRate;
    /**
     * Passed unchanged as the encoder's MediaFormat profile.
     */
    public final int profile;

    public VideoProfile(String mime, int width, int height, int bitrate, int frameRate, int profile) {
        this.mime = mime;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.profile = profile;
    }
}
