package config;

import base.DynamicRange;

import profiles.EncoderProfiles;

import recorder.MediaSpec;

public final class VideoConfigResolver {
    public static MimeInfo resolveMimeInfo(MediaSpec mediaSpec, DynamicRange dynamicRange, EncoderProfiles profiles) {
        throw new UnsupportedOperationException();
    }
}
