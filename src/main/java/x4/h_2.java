/*
 * Plain mutable holder for one string, null until assigned.
 */
package x4;

/**
 * The init's message (f).
 */
public final class h_2 {
    public String f;
}
