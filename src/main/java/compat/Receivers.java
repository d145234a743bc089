package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class Receivers {
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        throw new UnsupportedOperationException();
    }
}
