package app.install;

import android.content.Context;

public interface P0_2 {
    String a(Context context);
}
