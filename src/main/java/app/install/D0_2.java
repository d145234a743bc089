package app.install;

import o.M0_2;

/**
 * The init task.
 */
public final class D0_2 {
    public final M0_2 core;
    public final ServiceHosts config;

    public D0_2(M0_2 core, ServiceHosts config) {
        this.core = core;
        this.config = config;
    }

    public void q() {
        throw new UnsupportedOperationException();
    }
}
