package camera;

public final class VideoProfile {
}
