/*
 * A mutable holder with two public fields. Both stay null until they are assigned.
 */
package app.install;

import N2.d_2;

/**
 * The core's configuration: the upload config (c) and the service hosts (d).
 */
public final class k0_2 {
    public d_2 c;
    public ServiceHosts d;
}
