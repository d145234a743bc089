package config;

import android.util.Range;
import android.util.Size;

import base.DynamicRange;

import camera.Timebase;

import encoder.EncoderConfig;

import java.util.function.Supplier;

import recorder.VideoSpec;

public final class DefaultEncoderConfigSupplier implements Supplier<EncoderConfig> {
    public DefaultEncoderConfigSupplier(String mimeType, Timebase timebase, VideoSpec videoSpec, Size resolution, DynamicRange dynamicRange, Range<Integer> frameRate) {
    }

    @Override
    public EncoderConfig get() {
        throw new UnsupportedOperationException();
    }
}
