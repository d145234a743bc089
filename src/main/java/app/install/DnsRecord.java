package app.install;

import androidx.datastore.preferences.protobuf.m0_2;

import app.wire.ByteOutput;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A record, or a question when it sits in section 0 (then only name, type and class count).
 */
public abstract class DnsRecord {
    public DnsName name;
    public int type;
    public int dclass = 1;
    public long ttl;

    public abstract void writeData(ByteOutput out, m0_2 compression, boolean canonical);

    /** Reads the length bytes of data at the buffer's position. */
    public abstract void readData(ByteBuffer in, int length) throws IOException;
}
