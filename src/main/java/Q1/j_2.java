package Q1;

import java.util.List;

/**
 * A subtitle over WebVTT cues.
 */
public final class j_2 implements I1.e_2 {
    public final List cues;

    public j_2(List cues) {
        this.cues = cues;
    }
}
