package app.install;

import androidx.datastore.preferences.protobuf.m0_2;

import app.wire.ByteOutput;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;

public final class ARecord extends DnsRecord {
    public InetAddress address;

    public ARecord() {
        type = 1;
    }

    @Override
    public void writeData(ByteOutput out, m0_2 compression, boolean canonical) {
        out.write(address.getAddress());
    }

    @Override
    public void readData(ByteBuffer in, int length) throws IOException {
        byte[] data = new byte[length];
        in.get(data);
        address = InetAddress.getByAddress(data);
    }
}
