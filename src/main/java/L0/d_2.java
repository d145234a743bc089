package L0;

import java.util.List;

/**
 * Takes the cue groups a parser outputs.
 */
public interface d_2 {
    /**
     * Takes the cues shown from startUs for durationUs microseconds.
     */
    void a(List cues, long startUs, long durationUs);
}
