package o;

import android.content.Context;

import app.install.k0_2;

/**
 * The link SDK's core: its configuration (b) and init message (e).
 */
public final class M0_2 {
    public final k0_2 b = new k0_2();
    public final x4.h_2 e = new x4.h_2();

    public Context a() {
        return x4.g_2.f.a;
    }
}
