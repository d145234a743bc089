/*
 * Forwards position updates and errors from a location client to a Flutter event stream. Each
 * event goes straight to the sink, so the stream stays open and can carry many updates. The type
 * value selects a branch; type 1 for errors and type 0 for locations first read a static field of
 * the service class.
 */
package app.location;

import android.location.Location;

import base.Helpers;

import com.baseflow.geolocator.GeolocatorLocationService;

import errors.ErrorCallback;

import geo.PositionCallback;

import io.flutter.plugin.common.EventChannel;

public final class LocationEventHandler implements PositionCallback, ErrorCallback {
    public LocationEventHandler(EventChannel.EventSink sink,int type) {
        this.type = type;
        this.sink = sink;
    }

    public final int type;
    public final EventChannel.EventSink sink;
    @Override
    public void onError(int errorCode) {
        switch (type){
            case 1: {
                // Touching the field runs the service class's static setup.
                int serviceState = GeolocatorLocationService.k;
                // The error carries two strings derived from errorCode and no details object.
                sink.error(cn.jpush.android.ab.e_2.d(errorCode), cn.jpush.android.ab.e_2.c(
                        errorCode), null);
                break;
            }
            default:
                sink.error(cn.jpush.android.ab.e_2.d(errorCode), cn.jpush.android.ab.e_2.c(
                        errorCode), null);
                break;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        switch (type){
            case 0: {
                // Touching the field runs the service class's static setup.
                int serviceState = GeolocatorLocationService.k;
                // Each location is converted to a map by Helpers.toMap before it is sent.
                sink.success(Helpers.toMap(location));
                break;
            }
            default:
                sink.success(Helpers.toMap(location));
                break;
        }

    }

}
