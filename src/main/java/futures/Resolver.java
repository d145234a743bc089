package futures;

public interface Resolver {
    String configureVideoEncoder(Completer completer);
}
