package webkit;

public interface Feature {
}
