package app.install;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import o.M0_2;

/**
 * The handler of the "EventsHandler" thread.
 */
public final class W_2 extends Handler {
    public final M0_2 core;

    public W_2(Looper looper, M0_2 core) {
        super(looper);
        this.core = core;
    }

    @Override
    public void handleMessage(Message message) {
        throw new UnsupportedOperationException();
    }
}
