/*
 * A single-method callback that receives each new Location.
 */
package geo;

import android.location.Location;

public interface PositionCallback {
    void onLocationChanged(Location location);
}
