package futures;

public interface Completer {
    boolean set(Object value);

    boolean setException(Throwable error);
}
