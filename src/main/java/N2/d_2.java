package N2;

import android.content.Context;
import android.net.Uri;

import app.install.TaskCallback;
import app.install.TaskResult;
import app.net.TaskHandler;

/**
 * Kind 25 passes a wake-up result to its callback; the other constructor holds the upload config.
 */
public final class d_2 implements TaskCallback {
    public final int kind;
    public TaskHandler handler;
    public w4.d_2 callback;
    public Uri uri;
    public Context context;
    public t3.a config;

    public d_2(TaskHandler handler, w4.d_2 callback, Uri uri, int kind) {
        this.handler = handler;
        this.callback = callback;
        this.uri = uri;
        this.kind = kind;
    }

    public d_2(Context context, t3.a config) {
        this.kind = 0;
        this.context = context;
        this.config = config;
    }

    @Override
    public void f(TaskResult result) {
        throw new UnsupportedOperationException();
    }
}
