package profiles;

public final class EncoderProfiles {
}
