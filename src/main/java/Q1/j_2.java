/*
 * Subtitle over a fixed cue list: the event times are computed once, and c filters the cues on
 * each call.
 */
package Q1;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.LongStream;

/**
 * A subtitle over WebVTT cues.
 */
public final class j_2 implements I1.e_2 {
    public final List cues;
    /** The distinct cue start and end times, ascending. */
    private final long[] times;

    public j_2(List cues) {
        this.cues = cues;
        // Cues [0, 2) and [1, 3) give the times 0, 1, 2 and 3; a time shared by several cues
        // appears once.
        this.times = cues.stream().flatMapToLong(cue -> LongStream.of(((c_2) cue).b, ((c_2) cue).c))
                .sorted().distinct().toArray();
    }

    @Override
    public int a() {
        return this.times.length;
    }

    @Override
    public long b(int index) {
        return this.times[index];
    }

    @Override
    public List c(long timeUs) {
        ArrayList shown = new ArrayList();
        for (Object item : this.cues) {
            c_2 cue = (c_2) item;
            // The end is exclusive, so at time 2 only the second of those cues is shown.
            if (cue.b <= timeUs && timeUs < cue.c) {
                shown.add(cue);
            }
        }
        return shown;
    }
}
