package app.install;

import androidx.datastore.preferences.protobuf.m0_2;

import app.wire.ByteOutput;

public abstract class DnsRecord {
    public DnsName name;
    public int type;
    public int dclass;
    public long ttl;

    public abstract void writeData(ByteOutput out, m0_2 compression, boolean canonical);
}
