package suppliers;

import android.util.Range;
import android.util.Size;

import base.DynamicRange;

import camera.Timebase;
import camera.VideoProfile;

import encoder.EncoderConfig;

import java.util.function.Supplier;

import recorder.VideoSpec;

public final class ProfileEncoderConfigSupplier implements Supplier<EncoderConfig> {
    public ProfileEncoderConfigSupplier(String mimeType, Timebase timebase, VideoSpec videoSpec, Size resolution, VideoProfile profile, DynamicRange dynamicRange, Range<Integer> frameRate) {
    }

    @Override
    public EncoderConfig get() {
        throw new UnsupportedOperationException();
    }
}
