package O3;

/**
 * A task.
 */
public final class j_2 {
}
