/*
 * Runs on the given looper's thread. It wraps each message's obj in a one-entry map under the key
 * "event" and posts the map through core.remote.
 */
package app.install;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Collections;

import o.M0_2;

/**
 * The handler of the "EventsHandler" thread: posts each event it gets to the link service.
 */
public final class W_2 extends Handler {
    public final M0_2 core;

    public W_2(Looper looper, M0_2 core) {
        super(looper);
        this.core = core;
    }

    @Override
    public void handleMessage(Message message) {
        // message.what is not checked, so every message sent to this handler is forwarded.
        this.core.remote.post(Collections.singletonMap("event", message.obj));
    }
}
