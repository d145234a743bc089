package app.install;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Connection to the OpenID service; a() waits for its binder.
 */
public final class O0_2 implements ServiceConnection {
    private final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);

    public IBinder a() throws InterruptedException {
        return this.binders.take();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.binders.offer(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
