package app.install;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Connection to the OpenID service; a() waits for its binder.
 */
public final class O0_2 implements ServiceConnection {
    public IBinder a() throws InterruptedException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
