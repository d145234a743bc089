/*
 * Callback whose e receives a task once it has completed.
 */
package O3;

/**
 * Called when a task completes.
 */
public interface b_2 {
    void e(j_2 task);
}
