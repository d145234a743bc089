package geo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.flutter.plugin.common.EventChannel;

/**
 * Sends the location service's status to the sink when the providers change.
 */
public final class LocationStatusReceiver extends BroadcastReceiver {
    public final EventChannel.EventSink sink;

    public LocationStatusReceiver(EventChannel.EventSink sink) {
        this.sink = sink;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        throw new UnsupportedOperationException();
    }
}
