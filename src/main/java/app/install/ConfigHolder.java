package app.install;

public interface ConfigHolder {
}
