package app.install;

import androidx.datastore.preferences.protobuf.m0_2;

import app.wire.ByteOutput;

import java.nio.ByteBuffer;

public final class CNameRecord extends DnsRecord {
    public DnsName target;

    public CNameRecord() {
        type = 5;
    }

    /**
     * The canonical form is written without compression.
     */
    @Override
    public void writeData(ByteOutput out, m0_2 compression, boolean canonical) {
        target.toWire(out, canonical ? null : compression);
    }

    @Override
    public void readData(ByteBuffer in, int length) {
        target = DnsName.read(in);
    }
}
