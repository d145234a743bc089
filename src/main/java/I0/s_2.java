/*
 * Immutable format built from an r_2. Each field is copied once, so later builder edits do not
 * change it, though the init data list object itself is shared.
 */
package I0;

import java.util.List;

/**
 * A format: id (a_4), language (d), selection flags (e), MIME (n), init data (q), accessibility
 * channel (G).
 */
public final class s_2 {
    public final String a_4;
    public final String d;
    public final int e;
    public final String n;
    public final List<byte[]> q;
    public final int G;

    public s_2(r_2 builder) {
        this.a_4 = builder.a;
        this.d = builder.d;
        this.e = builder.e;
        this.n = builder.m;
        this.q = builder.p;
        this.G = builder.F;
    }
}
