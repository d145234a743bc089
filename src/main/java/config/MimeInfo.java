/*
 * Pairs the chosen output MIME type with the matching VideoProfile. profile is null when no entry
 * matched.
 */
package config;

import camera.VideoProfile;

public final class MimeInfo {
    public final String mimeType;
    public final VideoProfile profile;

    public MimeInfo(String mimeType, VideoProfile profile) {
        this.mimeType = mimeType;
        this.profile = profile;
    }
}
