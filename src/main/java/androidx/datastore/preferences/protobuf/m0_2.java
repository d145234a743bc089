package androidx.datastore.preferences.protobuf;

import java.util.HashMap;

/**
 * The name compression table of one message: the offset each name suffix was first written at.
 */
public final class m0_2 {
    public final int size;
    private final HashMap<String, Integer> offsets;

    public m0_2(int size) {
        this.size = size;
        this.offsets = new HashMap<>(size);
    }

    /** The offset, or -1. */
    public int get(String suffix) {
        return offsets.getOrDefault(suffix, -1);
    }

    /** Only offsets a 14-bit pointer can hold are kept. */
    public void add(int position, String suffix) {
        if (position < 0x4000) {
            offsets.putIfAbsent(suffix, position);
        }
    }
}
