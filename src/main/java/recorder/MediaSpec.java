/*
 * Wraps the VideoSpec that VideoConfigResolver reads.
 */
package recorder;

public final class MediaSpec {
    public final VideoSpec videoSpec;

    public MediaSpec(VideoSpec videoSpec) {
        this.videoSpec = videoSpec;
    }
}
