package K3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A location update.
 */
public final class o_2 implements Parcelable {
    public final Object[] values;

    public o_2(int operation, n_2 request, Object listener, j_2 transport, Object intent, f_2 callback, String tag) {
        this.values = new Object[] {operation, request, listener, transport, intent, callback, tag};
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        throw new UnsupportedOperationException();
    }
}
