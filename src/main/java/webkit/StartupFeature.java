package webkit;

public class StartupFeature {
}
