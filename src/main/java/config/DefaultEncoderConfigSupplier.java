/*
 * Supplies an EncoderConfig that uses the spec's colour format and no codec profile. Each get call
 * recomputes the frame rate and bit rate from the stored resolution and range.
 */
package config;

import android.util.Range;
import android.util.Size;

import base.DynamicRange;

import camera.Timebase;

import encoder.EncoderConfig;

import java.util.function.Supplier;

import recorder.VideoSpec;

/**
 * Builds the encoder config without a profile: the top of the frame rate range, and a bit rate of
 * a tenth of a bit per pixel and frame.
 */
public final class DefaultEncoderConfigSupplier implements Supplier<EncoderConfig> {
    private final String mimeType;
    private final VideoSpec videoSpec;
    private final Size resolution;
    private final Range<Integer> frameRate;

    /**
     * timebase and dynamicRange are accepted but not stored.
     */
    public DefaultEncoderConfigSupplier(String mimeType, Timebase timebase, VideoSpec videoSpec, Size resolution, DynamicRange dynamicRange, Range<Integer> frameRate) {
        this.mimeType = mimeType;
        this.videoSpec = videoSpec;
        this.resolution = resolution;
        this.frameRate = frameRate;
    }

    @Override
    public EncoderConfig get() {
        // A range of [15, 30] gives 30 fps.
        int fps = frameRate.getUpper();
        // 1920 × 1080 × 30 / 10 = 6,220,800 bits per second. The product is an int, so width ×
        // height × fps must stay at or below 2,147,483,647.
        int bitRate = resolution.getWidth() * resolution.getHeight() * fps / 10;
        // -1 tells VideoEncoder to leave the codec profile unset.
        return new EncoderConfig(mimeType, resolution, fps, bitRate, videoSpec.colorFormat, -1);
    }
}
