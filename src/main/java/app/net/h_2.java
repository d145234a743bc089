/*
 * An immutable triple of type, time and position. The shared constant d uses type -3, time
 * Long.MIN_VALUE + 1 and position -1.
 */
package app.net;

/**
 * A timestamp search result: type, time and position.
 */
public final class h_2 {
    public static final h_2 d = new h_2(-3, -9223372036854775807L, -1);

    public final int type;
    public final long time;
    public final long position;

    public h_2(int type, long time, long position) {
        this.type = type;
        this.time = time;
        this.position = position;
    }
}
