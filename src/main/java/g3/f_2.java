/*
 * Sends log text through a Remote and reports the outcome as a boolean.
 */
package g3;

import app.core.Remote;

import java.util.Collections;

/**
 * The log uploader: r posts a report to the link service and tells whether it was sent.
 */
public final class f_2 {
    public final Remote remote;

    public f_2(Remote remote) {
        this.remote = remote;
    }

    public boolean r(String payload) {
        // The payload is wrapped in a one-entry map under "log". The result's success flag becomes
        // the return value.
        return this.remote.post(Collections.singletonMap("log", payload)).success;
    }
}
