/*
 * Groups the SDK's shared objects in one instance that tasks read through BaseTask. Everything
 * except dataStore is created with the object. dataStore is created lazily and then reused.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.Remote;
import app.install.InitState;
import app.install.TaskExecutors;
import app.install.k0_2;
import app.net.TaskHandler;

import java.util.concurrent.FutureTask;

/**
 * The link SDK's core: its configuration (b), init message (e), init state, link service and data
 * store.
 */
public final class M0_2 {
    public final k0_2 b = new k0_2();
    public final x4.h_2 e = new x4.h_2();
    public final InitState initState = new InitState();
    public final Remote remote = new Remote();
    private TaskHandler dataStore;

    public Context a() {
        return x4.g_2.f.a;
    }

    /**
     * The SDK's preferences (kind 23), loaded on a pool thread when first asked for.
     */
    public synchronized TaskHandler dataStore() {
        // synchronized ensures that only one TaskHandler and one load are ever created. Later
        // calls return the same instance.
        if (this.dataStore == null) {
            // getSharedPreferences runs inside a FutureTask on the primary executor, so this call
            // returns without waiting for the file to load.
            FutureTask<SharedPreferences> preferences = new FutureTask<>(() -> a().getSharedPreferences("link_sdk", Context.MODE_PRIVATE));
            TaskExecutors.primaryExecutor.execute(preferences);
            this.dataStore = new TaskHandler(preferences);
        }
        return this.dataStore;
    }
}
