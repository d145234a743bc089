/*
 * Supplies an EncoderConfig whose bit rate is the profile's, scaled by the pixel ratio and the
 * frame rate ratio between the target and the profile. The codec profile also comes from the
 * profile. timebase and dynamicRange are accepted but not stored.
 */
package suppliers;

import android.util.Range;
import android.util.Size;

import base.DynamicRange;

import camera.Timebase;
import camera.VideoProfile;

import encoder.EncoderConfig;

import java.util.function.Supplier;

import recorder.VideoSpec;

/**
 * Builds the encoder config from a profile: its codec profile, and its bit rate scaled to the
 * resolution and to the top of the frame rate range.
 */
public final class ProfileEncoderConfigSupplier implements Supplier<EncoderConfig> {
    private final String mimeType;
    private final VideoSpec videoSpec;
    private final Size resolution;
    private final VideoProfile profile;
    private final Range<Integer> frameRate;

    public ProfileEncoderConfigSupplier(String mimeType, Timebase timebase, VideoSpec videoSpec, Size resolution, VideoProfile profile, DynamicRange dynamicRange, Range<Integer> frameRate) {
        this.mimeType = mimeType;
        this.videoSpec = videoSpec;
        this.resolution = resolution;
        this.profile = profile;
        this.frameRate = frameRate;
    }

    @Override
    public EncoderConfig get() {
        // The top of the range is used, so [24, 60] gives 60.
        int fps = frameRate.getUpper();
        // With a 1280×720, 30 fps, 5,000,000 bps profile and a 1920×1080 target at 60 fps, scale =
        // 2.25 × 2 = 4.5, giving 22,500,000. The math is done in double, so a zero profile size or
        // frame rate yields Infinity rather than throwing.
        double scale = (double) resolution.getWidth() * resolution.getHeight() / (profile.width * profile.height)
                * fps / profile.frameRate;
        // The cast truncates toward zero. Infinity becomes Integer.MAX_VALUE.
        return new EncoderConfig(mimeType, resolution, fps, (int) (profile.bitrate * scale), videoSpec.colorFormat,
                profile.profile);
    }
}
