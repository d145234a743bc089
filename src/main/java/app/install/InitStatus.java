package app.install;

public enum InitStatus {
    IDLE, RUNNING, SUCCEEDED, FAILED
}
