package app.install;

import androidx.datastore.preferences.protobuf.m0_2;

import app.wire.ByteOutput;

public final class CNameRecord extends DnsRecord {
    @Override
    public void writeData(ByteOutput out, m0_2 compression, boolean canonical) {
        throw new UnsupportedOperationException();
    }
}
