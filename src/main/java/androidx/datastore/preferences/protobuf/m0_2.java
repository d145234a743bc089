package androidx.datastore.preferences.protobuf;

/**
 * The name compression table of one message.
 */
public final class m0_2 {
    public final int size;

    public m0_2(int size) {
        this.size = size;
    }
}
