/*
 * Feeds a subtitle's cues to an output in timed groups.
 */
package J2;

import java.util.List;

public final class f_2 {
    /**
     * Hands a subtitle's cues to output as timed groups, one per event time that shows cues, lasting
     * to the next event time. With no output, the subtitle is left in outputOptions.b.
     */
    public static void L(I1.e_2 subtitle, I1.m_2 outputOptions, L0.d_2 output) {
        if (output == null) {
            outputOptions.b = subtitle;
            return;
        }
        // The test i + 1 < a() skips the last event time, which has no next time to end a group.
        // Times 0, 2 and 5 give a group at 0 lasting 2 and a group at 2 lasting 3; fewer than two
        // times give no groups.
        for (int i = 0; i + 1 < subtitle.a(); i++) {
            long start = subtitle.b(i);
            List cues = subtitle.c(start);
            if (!cues.isEmpty()) {
                output.a(cues, start, subtitle.b(i + 1) - start);
            }
        }
    }
}
