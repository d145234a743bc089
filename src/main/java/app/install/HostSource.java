package app.install;

public interface HostSource {
}
