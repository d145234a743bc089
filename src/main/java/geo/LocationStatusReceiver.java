/*
 * Receives a broadcast, checks the providers again and pushes the resulting status to a Flutter
 * event sink.
 */
package geo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import io.flutter.plugin.common.EventChannel;

/**
 * Sends the location service's status to the sink when the providers change: 1 enabled, 0 disabled.
 */
public final class LocationStatusReceiver extends BroadcastReceiver {
    public final EventChannel.EventSink sink;

    public LocationStatusReceiver(EventChannel.EventSink sink) {
        this.sink = sink;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The state is read fresh from LocationManager, not from the intent, so it reflects the
        // current settings.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being on counts as enabled.
        boolean enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // The sink receives an Integer, not a Boolean.
        sink.success(enabled ? 1 : 0);
    }
}
