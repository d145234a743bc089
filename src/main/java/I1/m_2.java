/*
 * Output options. The static a is one shared instance, so a b set on it is visible to every user
 * of a.
 */
package I1;

/**
 * Which cues a parser outputs; a is all of them.
 */
public final class m_2 {
    public static final m_2 a = new m_2();

    /**
     * The parsed subtitle, set instead of handing out cue groups when there is no output.
     */
    public e_2 b;
}
