/*
 * Mutable holder passed to install and wake-up callbacks; both fields stay null until a reply
 * fills them.
 */
package v3;

/**
 * Install data: channel (b) and bind data (c).
 */
public final class a {
    public String b;
    public String c;
}
