package app.install;

import androidx.datastore.preferences.protobuf.m0_2;

import app.wire.ByteOutput;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * An absolute domain name, such as "www.example.test". Names compare without regard to case.
 */
public final class DnsName {
    /** The labels joined by dots, without the root's trailing dot. */
    private final String text;

    public DnsName(String text) {
        this.text = text.endsWith(".") ? text.substring(0, text.length() - 1) : text;
    }

    /**
     * Reads a name at the buffer's position, following compression pointers, and leaves the
     * position after the name's own bytes.
     */
    public static DnsName read(ByteBuffer in) {
        StringBuilder text = new StringBuilder();
        int end = -1;
        int pos = in.position();
        int length;
        while ((length = in.get(pos) & 0xff) != 0) {
            if (length >= 0xc0) {
                int target = (length & 0x3f) << 8 | in.get(pos + 1) & 0xff;
                // Only pointers back to earlier bytes are followed, so no loop can form.
                if (target >= pos) {
                    throw new IllegalArgumentException("Bad compression pointer");
                }
                end = end < 0 ? pos + 2 : end;
                pos = target;
            } else {
                text.append(new String(in.array(), pos + 1, length, StandardCharsets.ISO_8859_1)).append('.');
                pos += length + 1;
            }
        }
        in.position(end < 0 ? pos + 1 : end);
        return new DnsName(text.toString());
    }

    /**
     * Writes the name, ending in a pointer to an earlier copy of its longest written suffix.
     * A null table writes it whole.
     */
    public void toWire(ByteOutput out, m0_2 compression) {
        int start = 0;
        for (String label : text.isEmpty() ? new String[0] : text.split("\\.")) {
            if (compression != null) {
                String suffix = text.substring(start).toLowerCase(Locale.ROOT);
                int at = compression.get(suffix);
                if (at >= 0) {
                    out.writeU16(0xc000 | at);
                    return;
                }
                compression.add(out.position, suffix);
            }
            byte[] data = label.getBytes(StandardCharsets.ISO_8859_1);
            out.writeU8(data.length);
            out.write(data);
            start += label.length() + 1;
        }
        out.writeU8(0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DnsName && ((DnsName) o).text.equalsIgnoreCase(text);
    }

    @Override
    public int hashCode() {
        return text.toLowerCase(Locale.ROOT).hashCode();
    }
}
