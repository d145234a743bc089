/*
 * Encodes and decodes a TXT record's data as a sequence of character strings, each stored as one
 * length byte followed by that many bytes of UTF-8.
 */
package app.install;

import androidx.datastore.preferences.protobuf.m0_2;

import app.wire.ByteOutput;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class TxtRecord extends DnsRecord {
    /** The character strings; each must fit in 255 bytes of UTF-8. */
    public List<String> strings = new ArrayList<>();

    public TxtRecord() {
        // 16 is the DNS TXT record type.
        type = 16;
    }

    @Override
    public void writeData(ByteOutput out, m0_2 compression, boolean canonical) {
        for (String text : strings) {
            byte[] data = text.getBytes(StandardCharsets.UTF_8);
            // Only the low 8 bits of the length are written, so the byte count must stay at or
            // below 255.
            out.writeU8(data.length);
            out.write(data);
        }
    }

    @Override
    public void readData(ByteBuffer in, int length) {
        int end = in.position() + length;
        // Reads strings until exactly length bytes past the start position have been consumed.
        while (in.position() < end) {
            // Masking with 0xff reads the length byte as unsigned, giving 0 to 255.
            byte[] data = new byte[in.get() & 0xff];
            in.get(data);
            strings.add(new String(data, StandardCharsets.UTF_8));
        }
    }
}
