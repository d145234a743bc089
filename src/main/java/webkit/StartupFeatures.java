package webkit;

public final class StartupFeatures {
    public static final StartupFeature DEFAULT = new StartupFeature();
}
