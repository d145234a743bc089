/*
 * Task callback that passes a wake-up result to a w4.d_2 callback as parsed install data or as an
 * L.k_2 error.
 */
package N2;

import android.content.Context;
import android.net.Uri;

import app.install.ResultCode;
import app.install.TaskCallback;
import app.install.TaskResult;
import app.net.TaskHandler;

import org.json.JSONException;

/**
 * Kind 25 hands a wake-up result to its callback as install data (parsed by handler) or as the
 * error; the other constructor holds the upload config (context and config).
 */
public final class d_2 implements TaskCallback {
    public final int kind;
    public TaskHandler handler;
    public w4.d_2 callback;
    public Context context;
    public t3.a config;

    public d_2(TaskHandler handler, w4.d_2 callback, Uri uri, int kind) {
        this.handler = handler;
        this.callback = callback;
        this.kind = kind;
    }

    public d_2(Context context, t3.a config) {
        // kind is final, so this constructor sets it to 0; handler and callback stay null here.
        this.kind = 0;
        this.context = context;
        this.config = config;
    }

    @Override
    public void f(TaskResult result) {
        // An error in result.b wins: the callback gets null data and the converted error, and
        // result.a is never parsed.
        if (result.b != null) {
            this.callback.a(null, L.k_2.c(result.b));
            return;
        }
        try {
            this.callback.a(TaskHandler.parseInstallData(this.handler, result.a), null);
        } catch (JSONException e) {
            // A JSON parse failure reaches the callback as REQUEST_EXCEPTION instead of as an
            // exception.
            this.callback.a(null, L.k_2.c(ResultCode.REQUEST_EXCEPTION));
        }
    }
}
