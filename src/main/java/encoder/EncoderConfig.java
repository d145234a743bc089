package encoder;

public final class EncoderConfig {
}
