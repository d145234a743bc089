/*
 * Writes optional Parcelables behind a 0 or 1 presence flag, so a reader knows whether a value
 * follows.
 */
package K3;

import android.os.Parcel;
import android.os.Parcelable;

public final class c_2 {
    /**
     * Writes a Parcelable, or its absence.
     */
    public static void b(Parcel parcel, Parcelable value) {
        if(value == null) {
            parcel.writeInt(0);
        }
        else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
