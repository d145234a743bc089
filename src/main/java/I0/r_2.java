/*
 * Mutable format builder whose fields s_2's constructor copies; fields left unset stay null or
 * zero.
 */
package I0;

import java.util.List;

/**
 * Builds a format: id (a), language (d), selection flags (e), MIME (m), init data (p),
 * accessibility channel (F).
 */
public final class r_2 {
    public String a;
    public String d;
    public int e;
    public String m;
    public List<byte[]> p;
    public int F;
}
