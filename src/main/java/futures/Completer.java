package futures;

public interface Completer {
    boolean setException(Throwable error);
}
