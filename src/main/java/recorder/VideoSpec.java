package recorder;

public final class VideoSpec {
}
