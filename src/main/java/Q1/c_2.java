package Q1;

/**
 * A WebVTT cue.
 */
public final class c_2 {
}
