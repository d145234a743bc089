/*
 * Chooses the output MIME type and encoder profile by scanning the profiles list once.
 */
package config;

import base.DynamicRange;

import camera.VideoProfile;

import profiles.EncoderProfiles;

import recorder.MediaSpec;

public final class VideoConfigResolver {
    /**
     * The spec's MIME with the first profile of that MIME. A default MIME takes the first profile
     * and its MIME, or "video/avc" without a profile when there is none.
     */
    public static MimeInfo resolveMimeInfo(MediaSpec mediaSpec, DynamicRange dynamicRange, EncoderProfiles profiles) {
        String mime = mediaSpec.videoSpec.mimeType;
        // Profiles are checked in list order, and the first match wins.
        for (VideoProfile profile : profiles.videoProfiles) {
            // A null MIME accepts any profile, so the first entry decides both MIME and profile.
            if (mime == null || mime.equals(profile.mime)) {
                return new MimeInfo(profile.mime, profile);
            }
        }
        // With "video/hevc" requested and no such entry, the result is ("video/hevc", null).
        // dynamicRange is never consulted.
        return new MimeInfo(mime != null ? mime : "video/avc", null);
    }
}
