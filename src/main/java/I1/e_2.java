package I1;

import java.util.List;

/**
 * A subtitle.
 */
public interface e_2 {
    /**
     * The number of event times, when the cues shown change.
     */
    int a();

    /**
     * The event time at index, in microseconds, ascending.
     */
    long b(int index);

    /**
     * The cues shown at timeUs.
     */
    List c(long timeUs);
}
