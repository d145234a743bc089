package O3;

/**
 * A task completion source.
 */
public final class f_2 {
}
