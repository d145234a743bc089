/*
 * Immutable cue; j_2 shows it from b inclusive up to c exclusive.
 */
package Q1;

/**
 * A WebVTT cue: styled text (a), start (b) and end (c) in microseconds.
 */
public final class c_2 {
    public final CharSequence a;
    public final long b;
    public final long c;

    public c_2(CharSequence text, long start, long end) {
        this.a = text;
        this.b = start;
        this.c = end;
    }
}
