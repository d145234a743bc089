/*
 * Streams location-provider change broadcasts to a Flutter listener for as long as the stream is
 * listened to. The receiver is created in onListen and unregistered in onCancel; context must be
 * set beforehand.
 */
package app.location;

import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import geo.LocationStatusReceiver;

import io.flutter.plugin.common.EventChannel;

public final class LocationStreamHandler implements EventChannel
        .StreamHandler {

    public EventChannel channel;
    public Context context;
    public LocationStatusReceiver receiver;

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        // Without a context no receiver is created, and onCancel then skips unregistering.
        if (this.context == null) {
            return;
        }
        IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        // A second action is added so the filter matches both broadcast names.
        filter.addAction("android.intent.action.PROVIDER_CHANGED");
        this.receiver = new LocationStatusReceiver(events);
        ContextCompat.registerReceiver(this.context, this.receiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    public void onCancel(Object arguments) {
        // Unregisters only when onListen got far enough to create a receiver.
        if (this.context != null && this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
        }
    }
}
