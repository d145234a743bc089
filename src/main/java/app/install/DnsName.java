package app.install;

import androidx.datastore.preferences.protobuf.m0_2;

import app.wire.ByteOutput;

/**
 * A domain name.
 */
public final class DnsName {
    public void toWire(ByteOutput out, m0_2 compression) {
        throw new UnsupportedOperationException();
    }
}
