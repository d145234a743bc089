package K3;

import android.os.Parcel;
import android.os.Parcelable;

public final class c_2 {
    /**
     * Writes a Parcelable, or its absence.
     */
    public static void b(Parcel parcel, Parcelable value) {
        throw new UnsupportedOperationException();
    }
}
