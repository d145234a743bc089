/*
 * Wraps the list of video profiles that VideoConfigResolver scans in order.
 */
package profiles;

import camera.VideoProfile;

import java.util.List;

public final class EncoderProfiles {
    public final List<VideoProfile> videoProfiles;

    public EncoderProfiles(List<VideoProfile> videoProfiles) {
        this.videoProfiles = videoProfiles;
    }
}
