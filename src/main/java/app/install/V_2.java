/*
 * Implements every activity lifecycle callback as an empty method. Registering this object
 * therefore changes nothing about activities. It only keeps a reference to events.
 */
package app.install;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks of the events handler.
 */
public final class V_2 implements Application.ActivityLifecycleCallbacks {
    public final D.j_2 events;

    public V_2(D.j_2 events) {
        this.events = events;
    }

    /**
     * Each of the seven overrides is empty, so no lifecycle event reaches events.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
