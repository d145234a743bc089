package app.install;

import app.net.TaskHandler;

import java.lang.ref.WeakReference;

import o.M0_2;

/**
 * The upload task started by startUpload.
 */
public final class E0_2 {
    public final M0_2 core;
    public final WeakReference activityReference;
    public TaskHandler e;

    public E0_2(M0_2 core, WeakReference activityReference) {
        this.core = core;
        this.activityReference = activityReference;
    }

    public void q() {
        throw new UnsupportedOperationException();
    }
}
