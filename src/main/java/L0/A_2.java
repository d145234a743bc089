/*
 * Converts 90 kHz ticks to microseconds; 180000 ticks give 2000000.
 */
package L0;

/**
 * Turns 90 kHz timestamps into microseconds.
 */
public final class A_2 {
    public long b(long timestamp) {
        return timestamp * 1000000L / 90000L;
    }
}
